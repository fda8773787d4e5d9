/*
 * Declares operations on saved question progress. getAll takes a Continuation, so it is a
 * suspending call that returns Object; the others are plain blocking calls.
 */
package app.dao;

import entity.Question;

import java.util.List;

public interface QuestionProgressDao {
    void reset();

    Question getByIndex(int id);

    void update(Question... questions);

    Object getAll(kotlin.coroutines.Continuation<? super List<Question>> continuation);

    int count();

    int countCleared();

    int countUnanswered();

    Question getCurrent();

    Question getLatest();

    void deleteAll();

    void insert(Question... ques);

}
