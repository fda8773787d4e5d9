/*
 * Runs the question progress DAO against its seeded table of 300 rows. setStatus reads a row,
 * changes its status and selectableChances, and writes it back through insert, which replaces the
 * stored row. update, by contrast, adds missing rows but leaves existing ones untouched. The tests
 * check which rows getCurrent and getLatest pick, the counts, and what reset and deleteAll leave.
 */
package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import entity.Question;
import enums.QuestionStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuestionDaoImplTest {
    private final QuestionProgressDao dao = KoinJavaComponent.get(QuestionProgressDao.class);

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    private void setStatus(int id, QuestionStatus status, int score) {
        Question question = dao.getByIndex(id);
        question.status = status;
        question.selectableChances = score;
        dao.insert(question);
    }

    @Test
    public void currentIsTheLastAnsweredAndLatestTheNewestOpenQuestion() {
        // Before any answer there is no current question, while the latest is question 1.
        assertNull(dao.getCurrent());
        assertEquals(1, dao.getLatest().index);

        setStatus(1, QuestionStatus.ANSWERED, 100);
        setStatus(2, QuestionStatus.ANSWERED, 100);
        setStatus(3, QuestionStatus.UNANSWERED, -1);
        setStatus(4, QuestionStatus.UNANSWERED, -1);

        // Current is the highest answered index and latest the highest unanswered one; the count
        // stays 300 whatever the statuses.
        assertEquals(2, dao.getCurrent().index);
        assertEquals(4, dao.getLatest().index);
        assertEquals(2, dao.countCleared());
        assertEquals(2, dao.countUnanswered());
        assertEquals(300, dao.count());
    }

    @Test
    public void updateKeepsStoredProgressWhileInsertReplacesIt() {
        setStatus(1, QuestionStatus.ANSWERED, 100);

        // Row 1 keeps its ANSWERED progress, while the new row 301 is added.
        dao.update(new Question(1, 1, "0,0,0,0,0", QuestionStatus.UNANSWERED, -1), new Question(301, 1, "0,0,0,0,0", QuestionStatus.LOCKED, -1));
        assertEquals(QuestionStatus.ANSWERED, dao.getByIndex(1).status);
        assertEquals(301, dao.count());

        dao.insert(new Question(1, 1, "0,0,0,0,0", QuestionStatus.UNANSWERED, -1));
        assertEquals(QuestionStatus.UNANSWERED, dao.getByIndex(1).status);
        // insert replaced the whole row, table string included.
        assertEquals("0,0,0,0,0", dao.getByIndex(1).tableString);
    }

    @Test
    public void resetPutsEveryQuestionBackToItsSeededStateAndDeleteAllEmptiesTheTable() {
        setStatus(1, QuestionStatus.ANSWERED, 100);
        setStatus(2, QuestionStatus.ANSWERED, 100);
        setStatus(3, QuestionStatus.UNANSWERED, -1);

        dao.reset();

        // After reset only question 1 is open, with -1 chances, and the rest are LOCKED.
        assertEquals(QuestionStatus.UNANSWERED, dao.getByIndex(1).status);
        assertEquals(-1, dao.getByIndex(1).selectableChances);
        assertEquals(QuestionStatus.LOCKED, dao.getByIndex(2).status);
        assertEquals(QuestionStatus.LOCKED, dao.getByIndex(3).status);
        assertEquals(0, dao.countCleared());

        dao.deleteAll();
        assertEquals(0, dao.count());
        // A missing row reads as null rather than throwing.
        assertNull(dao.getByIndex(1));
    }
}
