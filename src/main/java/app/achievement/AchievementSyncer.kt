/*
 * Seeds the built-in 5×5 puzzle rows and, when no achievements are stored yet, backfills one
 * achievement row for each qualifying past month. syncAchievements always runs seedQuestions
 * first. seedQuestions reads the question row count once and passes every batch whose threshold is
 * above that count to questionDao.update. It then rewrites the row returned by getByIndex(294).
 * Next, syncAchievements checks the achievement count; only on zero does it ask the manager to
 * check achievements and walk the months it returns. Each month the manager reports as fully
 * cleared becomes one Achievement keyed by its yyyyMM code, and the rows are written in one
 * insert. The class keeps no state of its own beyond the three constructor dependencies.
 */
package app.achievement

import app.util.DateUtils
import app.achievement2.AchievementManager
import app.dao.AchievementDao
import app.dao.QuestionProgressDao
import app.model.QuestionLevel
import enums.QuestionStatus
import entity.Achievement
import entity.Question
import java.util.Date

/**
 * The manager and the two DAOs arrive through the constructor as public vals, and both methods
 * read and write only through them. The emptiness check in syncAchievements reads the
 * achievementDao passed here. The backfill write goes through
 * achievementRepository.achievementDao, the manager's own property. Nothing in this class ties
 * those two references together, so a caller that needs the check and the write to hit the same
 * table has to build the manager that way.
 */
class AchievementSyncer(
    val achievementRepository: AchievementManager,
    val achievementDao: AchievementDao,
    val questionDao: QuestionProgressDao,
) {
    /**
     * Makes sure the seed puzzles exist, then backfills achievements only when none are stored.
     * Repeat calls are cheap once a backfill has written at least one row, because the count is
     * then nonzero and only the seeding part runs again. If no month qualifies, insert receives no
     * rows and the count stays zero, unless checkAchievements itself stored something. In that
     * case the whole backfill, checkAchievements included, runs again on the next call. Example:
     * three months returned, two of them cleared, gives two rows, and the following call skips the
     * block.
     */
    fun syncAchievements() {
        // Seeding runs first on every call, whatever the achievement table holds. It finishes
        // before the achievement count is read. An exception thrown while seeding leaves this
        // method before any achievement work starts.
        seedQuestions()
        // The count is taken once, before checkAchievements runs. The gate therefore means the
        // table was empty when this call began. Rows that checkAchievements might add during this
        // call do not stop the month loop below from running in the same call.
        if (achievementDao.count() == 0) {
            // The hint flag is passed by name and the second parameter positionally as null. Any
            // return value is ignored. This call happens only on the empty-table path, and it runs
            // before the month list is fetched.
            achievementRepository.checkAchievements(isUsedHint = false, null)
            val prevMonths = achievementRepository.getMonthsSince(Date())
            // Rows are buffered here so the whole backfill reaches storage in a single insert call
            // after the loop. Nothing is written while months are still being examined.
            val newAchvList = mutableListOf<Achievement>()
            // Months are visited in the order the manager's list gives them. Each one costs one
            // isAllDailyChallengesCleared call, and a false answer adds no row. The resulting id
            // is the year times one hundred plus the month number. For example, a month whose
            // pattern text has year Y and month 07 becomes Y*100 + 7.
            prevMonths.forEach { month ->
                if (achievementRepository.isAllDailyChallengesCleared(month)) {
                    // The "yyyyMM" pattern puts a four-digit year before a two-digit month. That
                    // gives a six-digit Int, well inside Int range, and later months always give
                    // larger codes. toInt throws NumberFormatException if the formatted text is not
                    // plain digits. That would leave the loop before the insert below, so no
                    // monthly rows would be written in that call.
                    val date = DateUtils.formatDate(locale = DateUtils.currentLocale(), date = month, format = "yyyyMM").toInt()
                    // achievedAt is the moment this sync runs, not a time inside the cleared
                    // month. Every backfilled row shares roughly the same time, each from its own
                    // Date(). Nothing here removes duplicates: two entries from the same month
                    // would give two rows with the same code.
                    newAchvList.add(Achievement(id = date, achievedAt = Date()))
                }
            }
            // The spread operator turns the buffered list into the vararg array that insert takes.
            // With an empty list, insert is called with no arguments at all. How duplicate ids or
            // existing rows are handled is left to that DAO's insert, since this code passes the
            // rows through unchanged.
            achievementRepository.achievementDao.insert(*newAchvList.toTypedArray())
        }
    }

    // Adds the built-in puzzles that are not yet stored, one batch per release size.
    fun seedQuestions() {
        // Despite the variable's name, it holds LOCKED. Every seed below passes this value except
        // number 1, which names QuestionStatus.UNANSWERED directly. After a fresh seed, number 1
        // is therefore the only puzzle from these batches that starts as UNANSWERED.
        val unansweredState = QuestionStatus.LOCKED
        // The level code is computed once and shared by every seed row, so all 300 puzzles here go
        // in under the same level.
        val questionGrade = QuestionLevel.LEVEL1.code()
        // This single snapshot feeds all eight threshold checks. The batches written below do not
        // update it, so each later check still compares against the count taken before any
        // writing. It counts rows only: it cannot tell which numbers are present or whether there
        // are gaps.
        val countOfQuestionEntity = questionDao.count()
        // The eight checks are separate ifs, not else-ifs, so a low count runs this batch and
        // every later one. Traces: count 0 sends all eight batches, numbers 1 to 300. Count 112
        // skips this batch and sends 102 to 300, which are 199 rows, including 102 to 112 again.
        // Count 300 or more sends nothing. Each threshold equals the highest number in its batch,
        // so a count of exactly 101 already skips this one.
        if (countOfQuestionEntity < 101) {
            // All 101 rows go in one vararg call. Each input is five rows joined by newlines, with
            // five comma-separated cells per row. A cell is either 0 or a 1 or 2 followed by one
            // character, and some layouts have whole rows of zeros at an edge. The rows here set
            // allowedCount to -1, and nothing in this method reads or changes it afterwards.
            questionDao.update(
                Question(
                    number = 1,
                    level = questionGrade,
                    input = "0,0,0,0,0\n" +
                            "0,0,2旅,0,0\n" +
                            "0,1現,2行,1犯,0\n" +
                            "1黄,2金,0,0,0\n" +
                            "0,0,0,0,0",
                    status = QuestionStatus.UNANSWERED,
                    allowedCount = -1,
                ),
                Question(
                    number = 2,
                    level = questionGrade,
                    input = "0,0,0,0,0\n" +
                            "0,0,1天,0,0\n" +
                            "0,2絵,2空,2事,0\n" +
                            "0,1画,0,2情,0\n" +
                            "0,0,0,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 3,
                    level = questionGrade,
                    input = "0,0,0,0,0\n" +
                            "0,0,2登,2山,0\n" +
                            "0,0,1竜,0,0\n" +
                            "0,2専,2門,1家,0\n" +
                            "0,0,0,2出,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 4,
                    level = questionGrade,
                    input = "0,0,0,0,0\n" +
                            "1妖,2怪,0,0,0\n" +
                            "0,2我,1田,2引,2水\n" +
                            "0,0,2舎,0,1着\n" +
                            "0,0,0,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 5,
                    level = questionGrade,
                    input = "0,2単,0,0,0\n" +
                            "2太,1刀,0,0,0\n" +
                            "0,2直,2談,1判,0\n" +
                            "2購,2入,0,2子,0\n" +
                            "0,0,0,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 6,
                    level = questionGrade,
                    input = "1中,2立,0,0,0\n" +
                            "0,2身,0,1日,2和\n" +
                            "2神,1出,2鬼,2没,0\n" +
                            "0,2世,0,0,0\n" +
                            "0,0,0,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 7,
                    level = questionGrade,
                    input = "2遺,0,0,2均,0\n" +
                            "2言,1行,2不,2一,2致\n" +
                            "0,2方,0,0,1命\n" +
                            "0,0,0,2火,2傷\n" +
                            "0,2胃,2腸,1炎,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 8,
                    level = questionGrade,
                    input = "2優,2先,1座,2席,0\n" +
                            "0,2進,0,2次,2官\n" +
                            "2愛,1国,2心,0,0\n" +
                            "2弟,0,2太,2平,2洋\n" +
                            "1子,2音,0,0,1食",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 9,
                    level = questionGrade,
                    input = "2五,2大,1陸,0,1奇\n" +
                            "0,2胆,0,2遺,2跡\n" +
                            "0,2不,2動,2産,0\n" +
                            "2索,1敵,0,2相,0\n" +
                            "2引,0,2接,1続,2詞",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 10,
                    level = questionGrade,
                    input = "0,0,2果,2報,1者\n" +
                            "0,2贅,1肉,0,0\n" +
                            "2光,2沢,0,2楽,0\n" +
                            "0,2三,2日,1天,2下\n" +
                            "2曖,1昧,0,2家,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 11,
                    level = questionGrade,
                    input = "0,2日,2課,0,2間\n" +
                            "2一,0,1金,2輪,2際\n" +
                            "2念,1願,0,2廻,0\n" +
                            "2発,0,0,1転,2職\n" +
                            "1起,2死,2回,2生,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 12,
                    level = questionGrade,
                    input = "2提,2携,1先,0,0\n" +
                            "0,2帯,0,2一,0\n" +
                            "0,2電,2光,2石,2火\n" +
                            "1神,2話,0,1二,0\n" +
                            "2社,0,2千,2鳥,2足",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 13,
                    level = questionGrade,
                    input = "2老,1婆,2心,0,2一\n" +
                            "2若,0,2機,0,2件\n" +
                            "1男,0,1一,2段,2落\n" +
                            "2女,0,2転,0,2着\n" +
                            "0,0,0,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 14,
                    level = questionGrade,
                    input = "0,0,0,2住,2職\n" +
                            "0,2紙,1芝,2居,0\n" +
                            "0,2飛,0,0,0\n" +
                            "2執,2行,2猶,2予,0\n" +
                            "0,1機,0,2知,2略",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 15,
                    level = questionGrade,
                    input = "0,2二,2人,1三,2脚\n" +
                            "1妖,0,1事,0,2光\n" +
                            "2怪,0,2異,0,0\n" +
                            "2変,2温,2動,1物,0\n" +
                            "2化,0,0,2価,2格",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 16,
                    level = questionGrade,
                    input = "2天,2然,2記,2念,2物\n" +
                            "2変,0,1号,0,1産\n" +
                            "2地,1殻,0,2個,2展\n" +
                            "2異,0,0,2人,0\n" +
                            "0,2人,2種,1差,2別",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 17,
                    level = questionGrade,
                    input = "0,2群,2集,2心,1理\n" +
                            "2保,0,2合,0,2論\n" +
                            "2温,1故,2知,2新,0\n" +
                            "0,2郷,0,1幹,0\n" +
                            "0,0,0,2線,2路",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 18,
                    level = questionGrade,
                    input = "0,2門,2外,2不,1出\n" +
                            "1私,0,2国,0,2来\n" +
                            "2生,0,2資,0,2不\n" +
                            "2活,2版,1本,0,2出\n" +
                            "0,2画,0,1到,2来",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 19,
                    level = questionGrade,
                    input = "1資,2産,2運,2用,0\n" +
                            "2材,0,2転,0,2騒\n" +
                            "0,2千,1手,2観,2音\n" +
                            "2援,0,0,2光,0\n" +
                            "2軍,2事,2基,1地,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 20,
                    level = questionGrade,
                    input = "1金,2融,2資,2本,0\n" +
                            "0,2解,0,2懐,2古\n" +
                            "2重,1点,2的,0,1今\n" +
                            "2工,0,0,0,2東\n" +
                            "2業,2火,0,0,2西",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 21,
                    level = questionGrade,
                    input = "2遮,2蔽,2物,0,0\n" +
                            "2二,0,1腰,0,2睡\n" +
                            "2無,0,0,2紅,2蓮\n" +
                            "2二,1者,2択,2一,0\n" +
                            "0,0,0,2点,1呼",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 22,
                    level = questionGrade,
                    input = "2台,2風,2一,2過,0\n" +
                            "0,0,0,1充,2満\n" +
                            "2水,2力,2発,2電,0\n" +
                            "1道,0,2明,0,2馬\n" +
                            "0,2自,2家,2用,1車",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 23,
                    level = questionGrade,
                    input = "2脱,2出,0,2給,0\n" +
                            "0,2生,2殺,2与,1奪\n" +
                            "2確,2率,0,2所,0\n" +
                            "2信,0,1既,2得,2権\n" +
                            "1犯,2罪,0,0,2力",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 24,
                    level = questionGrade,
                    input = "0,2前,2後,2不,1覚\n" +
                            "2一,2途,0,2都,0\n" +
                            "0,2有,0,2合,2同\n" +
                            "2羨,1望,0,0,2好\n" +
                            "0,0,2村,1社,2会",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 25,
                    level = questionGrade,
                    input = "2運,2動,2会,0,0\n" +
                            "2命,0,0,0,2夢\n" +
                            "2共,0,2驚,0,1物\n" +
                            "2同,2音,2異,2義,2語\n" +
                            "1体,0,0,1勇,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 26,
                    level = questionGrade,
                    input = "2刻,2一,2刻,0,0\n" +
                            "0,2切,0,2出,0\n" +
                            "0,2合,2格,2発,2表\n" +
                            "2大,1切,0,1進,0\n" +
                            "2奥,0,2強,2行,2軍",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 27,
                    level = questionGrade,
                    input = "2危,0,2賛,0,2約\n" +
                            "2機,2能,1美,0,2余\n" +
                            "2一,0,2歌,1謡,2曲\n" +
                            "2髪,2型,0,0,2折\n" +
                            "0,2式,2次,1第,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 28,
                    level = questionGrade,
                    input = "2天,0,2人,2物,2画\n" +
                            "2地,2上,1波,0,1用\n" +
                            "2無,2限,0,2巻,2紙\n" +
                            "1用,0,2別,0,0\n" +
                            "0,2中,2途,1半,2端",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 29,
                    level = questionGrade,
                    input = "2百,2合,0,2聖,2書\n" +
                            "1人,2間,0,2人,2物\n" +
                            "2力,0,0,2君,0\n" +
                            "0,0,2拍,2子,1木\n" +
                            "2不,1得,2手,0,2箱",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 30,
                    level = questionGrade,
                    input = "2千,0,2便,0,1役\n" +
                            "2客,1室,2乗,2務,2員\n" +
                            "2万,0,0,0,0\n" +
                            "2来,1年,0,2鉄,2槌\n" +
                            "0,2金,2字,2塔,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 31,
                    level = questionGrade,
                    input = "0,1青,2天,2井,0\n" +
                            "2一,0,0,1戸,0\n" +
                            "1語,0,0,2端,2末\n" +
                            "2一,2期,2一,2会,0\n" +
                            "2句,0,0,2議,2題",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 32,
                    level = questionGrade,
                    input = "0,2仮,0,1心,2臓\n" +
                            "2奇,2想,2天,2外,0\n" +
                            "0,2空,0,0,2血\n" +
                            "2隙,1間,2風,0,1液\n" +
                            "0,0,2流,2線,2型",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 33,
                    level = questionGrade,
                    input = "2一,2枚,2岩,0,2風\n" +
                            "2粒,0,1清,0,1景\n" +
                            "2万,0,2水,2彩,2画\n" +
                            "2倍,2率,0,0,0\n" +
                            "0,2直,2立,1不,2動",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 34,
                    level = questionGrade,
                    input = "2文,1武,2両,2道,0\n" +
                            "2才,0,2生,0,2若\n" +
                            "0,2親,2類,2縁,1者\n" +
                            "2側,2近,0,2日,0\n" +
                            "0,1感,2銘,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 35,
                    level = questionGrade,
                    input = "2快,0,0,2所,1以\n" +
                            "2適,1者,2生,2存,0\n" +
                            "0,0,2年,0,2影\n" +
                            "2三,2日,2月,0,1武\n" +
                            "0,0,2日,2陰,2者",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 36,
                    level = questionGrade,
                    input = "0,2交,2通,2安,2全\n" +
                            "2添,1付,0,0,0\n" +
                            "0,2公,2序,2良,2俗\n" +
                            "2負,2債,0,0,1世\n" +
                            "2荷,0,1応,2接,2間",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 37,
                    level = questionGrade,
                    input = "0,2運,2動,2音,2痴\n" +
                            "2懸,2命,0,0,0\n" +
                            "0,2共,2存,1共,2栄\n" +
                            "0,1同,0,0,2養\n" +
                            "2身,2体,0,2真,1価",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 38,
                    level = questionGrade,
                    input = "2巨,0,0,1差,2額\n" +
                            "2大,2同,2小,2異,0\n" +
                            "0,2時,0,0,0\n" +
                            "2交,1通,2事,2故,0\n" +
                            "0,2訳,0,1障,2子",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 39,
                    level = questionGrade,
                    input = "2自,2意,2識,2過,2剰\n" +
                            "0,2固,0,0,1余\n" +
                            "2聖,2地,0,0,2金\n" +
                            "0,0,0,1情,0\n" +
                            "2自,2転,2車,2操,2業",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 40,
                    level = questionGrade,
                    input = "0,2閑,2話,2休,1題\n" +
                            "0,2古,0,0,2目\n" +
                            "2花,1鳥,2風,2月,0\n" +
                            "2火,0,0,2見,0\n" +
                            "2師,2匠,0,2草,1木",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 41,
                    level = questionGrade,
                    input = "0,2純,0,2浪,2速\n" +
                            "2天,1真,2爛,2漫,0\n" +
                            "0,2無,0,1派,2生\n" +
                            "1目,2垢,0,0,2意\n" +
                            "2撃,0,2好,2景,2気",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 42,
                    level = questionGrade,
                    input = "2刺,2青,0,0,0\n" +
                            "0,2二,2束,1三,2文\n" +
                            "2鬼,1才,0,0,2房\n" +
                            "2瓦,0,0,2玩,2具\n" +
                            "0,2没,1趣,2味,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 43,
                    level = questionGrade,
                    input = "0,1単,2独,2行,2動\n" +
                            "2無,0,2断,0,2物\n" +
                            "2神,0,1専,0,2園\n" +
                            "2論,1功,2行,2賞,0\n" +
                            "2者,0,0,2金,2棒",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 44,
                    level = questionGrade,
                    input = "1類,0,0,0,2文\n" +
                            "2推,2奨,0,2司,1書\n" +
                            "0,2学,2芸,2会,0\n" +
                            "2筋,2金,0,2進,0\n" +
                            "2力,0,2紀,1行,2文",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 45,
                    level = questionGrade,
                    input = "0,2天,2下,1人,0\n" +
                            "2青,1空,0,2前,2後\n" +
                            "2天,0,2烏,0,2生\n" +
                            "2白,0,2龍,0,1大\n" +
                            "2日,2常,2茶,2飯,2事",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 46,
                    level = questionGrade,
                    input = "0,0,0,0,0\n" +
                            "2外,0,2一,0,0\n" +
                            "2国,1立,2大,2学,0\n" +
                            "2人,0,2決,0,2狂\n" +
                            "0,2一,2心,1不,2乱",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 47,
                    level = questionGrade,
                    input = "0,2先,2手,1必,2勝\n" +
                            "2正,0,2料,0,0\n" +
                            "2常,1任,2理,2事,2国\n" +
                            "0,0,0,1務,0\n" +
                            "2適,2材,2適,2所,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 48,
                    level = questionGrade,
                    input = "2紳,0,0,2休,1日\n" +
                            "2士,0,2行,0,2本\n" +
                            "2協,0,1楽,2天,2家\n" +
                            "1定,2休,2日,0,2屋\n" +
                            "0,0,2和,2風,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 49,
                    level = questionGrade,
                    input = "2取,2扱,2説,2明,2書\n" +
                            "2捨,0,1教,0,2類\n" +
                            "2選,0,0,0,1送\n" +
                            "2択,1一,0,2車,2検\n" +
                            "0,2時,2間,2外,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 50,
                    level = questionGrade,
                    input = "0,0,2化,2石,0\n" +
                            "2栄,1養,2学,0,2満\n" +
                            "2枯,0,1調,2理,2場\n" +
                            "2盛,0,2味,0,2一\n" +
                            "2衰,0,2料,0,1致",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 51,
                    level = questionGrade,
                    input = "2紙,2一,2重,0,2小\n" +
                            "0,1方,0,0,2惑\n" +
                            "0,2通,0,2恒,2星\n" +
                            "2諸,2行,2無,1常,0\n" +
                            "2悪,0,0,2性,1別",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 52,
                    level = questionGrade,
                    input = "0,2有,2耶,2無,2耶\n" +
                            "2大,2名,0,0,0\n" +
                            "0,1無,0,2穏,1便\n" +
                            "2質,2実,2剛,1健,0\n" +
                            "2屋,0,0,2派,2閥",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 53,
                    level = questionGrade,
                    input = "2一,2喜,2一,2憂,0\n" +
                            "0,2怒,0,0,2古\n" +
                            "0,2哀,0,1粘,2着\n" +
                            "1極,2楽,2浄,2土,0\n" +
                            "2論,0,1水,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 54,
                    level = questionGrade,
                    input = "2禁,2固,2刑,0,2衛\n" +
                            "0,2定,0,1金,2星\n" +
                            "2物,1資,0,0,2放\n" +
                            "0,2産,2地,1直,2送\n" +
                            "2印,2税,0,2感,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 55,
                    level = questionGrade,
                    input = "0,2完,0,0,0\n" +
                            "2安,2全,2第,2一,0\n" +
                            "0,2燃,0,2網,2羅\n" +
                            "0,1焼,0,1打,0\n" +
                            "0,0,2無,2尽,2蔵",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 56,
                    level = questionGrade,
                    input = "1団,2結,0,2役,2得\n" +
                            "0,2婚,1約,2者,0\n" +
                            "0,2記,0,0,0\n" +
                            "2残,2念,1無,2念,0\n" +
                            "0,2日,0,2書,2生",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 57,
                    level = questionGrade,
                    input = "0,0,2実,0,2原\n" +
                            "2倍,0,2演,1算,2子\n" +
                            "2増,1大,0,0,2力\n" +
                            "0,2一,2触,1即,2発\n" +
                            "2交,2番,0,0,2電",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 58,
                    level = questionGrade,
                    input = "2二,2酸,2化,2炭,2素\n" +
                            "0,1性,0,0,2直\n" +
                            "2梅,2雨,2前,1線,0\n" +
                            "0,0,2科,0,1還\n" +
                            "0,2長,2者,2番,2付",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 59,
                    level = questionGrade,
                    input = "2付,0,2曽,0,2恋\n" +
                            "2和,0,2祖,1国,2愛\n" +
                            "1雷,2親,2父,0,2感\n" +
                            "2同,2類,0,2激,2情\n" +
                            "0,2筋,2肉,1痛,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 60,
                    level = questionGrade,
                    input = "2即,2断,2即,1決,0\n" +
                            "2効,0,0,2断,2固\n" +
                            "2薬,0,1営,0,2定\n" +
                            "0,2授,2業,2参,1観\n" +
                            "2貸,2与,0,0,2念",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 61,
                    level = questionGrade,
                    input = "0,2担,0,2戦,1士\n" +
                            "2核,2保,2有,2国,0\n" +
                            "2燃,0,0,2武,0\n" +
                            "2料,2亭,0,1将,2軍\n" +
                            "0,2主,1役,0,2隊",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 62,
                    level = questionGrade,
                    input = "0,2股,1関,2節,0\n" +
                            "2革,0,2係,0,0\n" +
                            "2新,2陳,2代,1謝,0\n" +
                            "2的,0,2名,0,0\n" +
                            "0,2枕,2詞,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 63,
                    level = questionGrade,
                    input = "2鏡,2花,2水,2月,0\n" +
                            "0,1鳥,0,2面,2倒\n" +
                            "0,2風,0,0,1産\n" +
                            "2一,2月,2三,1舟,0\n" +
                            "2因,0,2脚,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 64,
                    level = questionGrade,
                    input = "0,2行,2進,0,0\n" +
                            "2道,2楽,0,0,1細\n" +
                            "0,2日,1曜,2大,2工\n" +
                            "1緩,2和,0,2御,0\n" +
                            "2急,0,2余,2所,2見",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 65,
                    level = questionGrade,
                    input = "0,0,2道,0,2半\n" +
                            "0,2進,2路,1指,2導\n" +
                            "0,0,2標,0,1体\n" +
                            "0,2知,1識,2人,0\n" +
                            "2姿,2見,0,2口,2火",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 66,
                    level = questionGrade,
                    input = "1留,2守,2番,2電,2話\n" +
                            "0,2銭,0,2光,0\n" +
                            "0,2奴,0,2石,0\n" +
                            "2学,0,1活,2火,2山\n" +
                            "2生,2意,2気,0,2脈",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 67,
                    level = questionGrade,
                    input = "2災,2害,2救,2助,1犬\n" +
                            "1難,0,2急,0,2歯\n" +
                            "0,2風,2車,0,0\n" +
                            "2家,2来,0,2音,2色\n" +
                            "0,1坊,2主,2頭,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 68,
                    level = questionGrade,
                    input = "0,2信,2号,2機,0\n" +
                            "2雑,2用,0,2会,2得\n" +
                            "0,2金,0,0,2意\n" +
                            "2文,1庫,2本,0,1分\n" +
                            "2豪,0,2音,0,2野",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 69,
                    level = questionGrade,
                    input = "2複,1式,2簿,2記,0\n" +
                            "2雑,0,0,0,0\n" +
                            "2怪,0,0,1紫,2芋\n" +
                            "2奇,2想,2天,2外,0\n" +
                            "0,1像,0,2線,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 70,
                    level = questionGrade,
                    input = "2元,1素,0,0,2速\n" +
                            "0,2因,2果,2応,1報\n" +
                            "2人,2数,0,2急,0\n" +
                            "2身,2分,0,2処,0\n" +
                            "0,2解,0,1置,2物",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 71,
                    level = questionGrade,
                    input = "2緊,1迫,0,0,2識\n" +
                            "0,2真,2一,2文,2字\n" +
                            "2行,0,2人,0,1率\n" +
                            "2為,2替,2相,1場,0\n" +
                            "0,0,2撲,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 72,
                    level = questionGrade,
                    input = "2年,0,2平,2均,0\n" +
                            "2中,0,1仮,0,2伝\n" +
                            "2無,2記,2名,2投,2票\n" +
                            "1休,0,0,2資,0\n" +
                            "0,2扶,1養,2家,2族",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 73,
                    level = questionGrade,
                    input = "2無,0,2摩,2天,2楼\n" +
                            "2理,0,1詰,0,2閣\n" +
                            "2難,2攻,2不,2落,0\n" +
                            "1題,0,2思,0,2付\n" +
                            "0,0,2議,1事,2録",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 74,
                    level = questionGrade,
                    input = "2身,1勝,2手,0,2高\n" +
                            "2体,0,0,2住,1所\n" +
                            "2測,2量,1計,0,2恐\n" +
                            "1定,0,2算,0,2怖\n" +
                            "0,2危,2機,0,2症",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 75,
                    level = questionGrade,
                    input = "0,2断,2絶,0,2厄\n" +
                            "0,0,1好,2青,2年\n" +
                            "2花,0,0,1写,0\n" +
                            "2見,2様,1見,2真,2似\n" +
                            "2客,0,2識,0,2非",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 76,
                    level = questionGrade,
                    input = "2人,1手,0,2厳,2禁\n" +
                            "0,2紙,2一,2重,0\n" +
                            "0,0,1安,0,2貨\n" +
                            "0,2中,2心,1人,2物\n" +
                            "2胡,2座,0,0,2船",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 77,
                    level = questionGrade,
                    input = "2倫,0,0,0,2活\n" +
                            "2理,2事,0,2文,2字\n" +
                            "0,2実,2用,1化,0\n" +
                            "0,2無,0,2財,2布\n" +
                            "1球,2根,0,0,2団",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 78,
                    level = questionGrade,
                    input = "2自,2首,0,0,2無\n" +
                            "0,2相,2思,1相,2愛\n" +
                            "2君,0,2慮,0,1想\n" +
                            "1主,2成,2分,0,0\n" +
                            "2制,0,2別,2世,2界",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 79,
                    level = questionGrade,
                    input = "2三,2寒,2四,2温,0\n" +
                            "2角,0,2十,0,2遺\n" +
                            "2関,0,1肩,2甲,2骨\n" +
                            "1係,2数,0,0,0\n" +
                            "0,2学,2術,2論,2文",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 80,
                    level = questionGrade,
                    input = "0,0,2町,2内,2会\n" +
                            "0,2法,0,1政,0\n" +
                            "2朝,2廷,0,2干,2魃\n" +
                            "1飯,0,2交,2渉,0\n" +
                            "2前,2哨,2戦,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 81,
                    level = questionGrade,
                    input = "2一,2芸,0,2変,2身\n" +
                            "2人,2事,2異,1動,0\n" +
                            "1称,0,2口,0,2驚\n" +
                            "0,2大,1同,2小,2異\n" +
                            "0,0,2音,0,2的",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 82,
                    level = questionGrade,
                    input = "0,0,2意,0,2高\n" +
                            "0,2意,2気,1揚,2揚\n" +
                            "2意,0,2消,0,2感\n" +
                            "2地,2盤,1沈,2下,0\n" +
                            "0,2石,0,2品,2物",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 83,
                    level = questionGrade,
                    input = "0,0,2鎖,0,2一\n" +
                            "0,2異,1国,2情,2緒\n" +
                            "2先,2端,0,2状,0\n" +
                            "2住,0,2晩,1酌,0\n" +
                            "2民,1衆,0,2量,2刑",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 84,
                    level = questionGrade,
                    input = "0,2自,0,2自,2立\n" +
                            "2唯,2我,2独,2尊,0\n" +
                            "2一,0,1立,0,0\n" +
                            "1無,0,0,2石,0\n" +
                            "2二,2酸,2化,2炭,2素",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 85,
                    level = questionGrade,
                    input = "0,2内,2柔,2外,2剛\n" +
                            "0,2閣,0,0,2力\n" +
                            "0,2総,2合,1職,0\n" +
                            "2式,1辞,0,2員,0\n" +
                            "0,2職,0,2室,2外",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 86,
                    level = questionGrade,
                    input = "0,0,0,2心,2裏\n" +
                            "0,0,2陣,1痛,0\n" +
                            "2核,2弾,2頭,0,0\n" +
                            "2家,0,2指,1相,2撲\n" +
                            "2族,0,2揮,0,2滅",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 87,
                    level = questionGrade,
                    input = "0,2人,2工,2芝,0\n" +
                            "2円,2相,2場,0,2朝\n" +
                            "1周,0,1見,2本,2市\n" +
                            "2率,0,2学,0,0\n" +
                            "0,0,0,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 88,
                    level = questionGrade,
                    input = "2公,2私,2混,2同,0\n" +
                            "1衆,0,0,2姓,0\n" +
                            "2衛,2星,0,2同,0\n" +
                            "2生,0,2功,2名,2心\n" +
                            "0,2就,2労,0,1配",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 89,
                    level = questionGrade,
                    input = "2賞,2味,2期,2限,0\n" +
                            "2賛,0,2間,0,0\n" +
                            "0,2有,2限,1会,2社\n" +
                            "0,0,2定,0,2交\n" +
                            "0,0,0,2視,2界",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 90,
                    level = questionGrade,
                    input = "0,2一,2字,2一,2句\n" +
                            "1昨,2晩,0,0,0\n" +
                            "0,2中,2肉,2中,1背\n" +
                            "0,0,2体,0,2広\n" +
                            "0,2審,2美,2眼,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 91,
                    level = questionGrade,
                    input = "0,0,2風,0,2紫\n" +
                            "2太,2陽,2光,1発,2電\n" +
                            "2鼓,0,2明,0,2一\n" +
                            "2判,0,2媚,0,2閃\n" +
                            "0,0,0,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 92,
                    level = questionGrade,
                    input = "0,0,2国,2立,0\n" +
                            "0,2治,0,2身,1軽\n" +
                            "2門,2外,2不,2出,0\n" +
                            "0,1法,0,2世,2論\n" +
                            "2債,2権,0,0,2破",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 93,
                    level = questionGrade,
                    input = "2模,0,2運,1動,2靴\n" +
                            "1試,2運,2転,0,2底\n" +
                            "0,0,2免,2税,0\n" +
                            "2実,0,2許,0,2辞\n" +
                            "1印,2鑑,2証,2明,2書",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 94,
                    level = questionGrade,
                    input = "2更,2年,2期,0,2理\n" +
                            "2地,0,2間,2一,2髪\n" +
                            "0,0,2限,0,2店\n" +
                            "0,1勘,2定,0,0\n" +
                            "2提,2案,0,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 95,
                    level = questionGrade,
                    input = "2盗,0,0,0,2星\n" +
                            "2作,2文,0,2下,2座\n" +
                            "0,2化,2粧,2水,0\n" +
                            "2主,1人,0,2道,1端\n" +
                            "2将,0,0,0,2正",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 96,
                    level = questionGrade,
                    input = "0,0,2命,0,0\n" +
                            "0,2十,2中,2八,2九\n" +
                            "0,2人,0,0,0\n" +
                            "2五,2十,2歩,2百,1歩\n" +
                            "0,1色,0,2足,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 97,
                    level = questionGrade,
                    input = "2寒,0,2休,1載,0\n" +
                            "2空,2中,2戦,0,2一\n" +
                            "0,2高,0,0,2軒\n" +
                            "2青,1年,2実,2業,2家\n" +
                            "2果,0,2験,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 98,
                    level = questionGrade,
                    input = "0,2意,2気,2消,2沈\n" +
                            "2杖,0,0,2費,0\n" +
                            "2子,0,0,2者,0\n" +
                            "2定,1期,2預,2金,0\n" +
                            "2規,0,0,1融,2通",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 99,
                    level = questionGrade,
                    input = "2日,0,0,0,2獲\n" +
                            "2食,2品,1添,2加,2物\n" +
                            "0,2行,0,1持,0\n" +
                            "1裏,2方,0,2祈,2願\n" +
                            "0,2正,0,2祷,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 100,
                    level = questionGrade,
                    input = "2則,2天,1去,2私,0\n" +
                            "0,2体,0,2語,0\n" +
                            "2希,2望,0,0,2小\n" +
                            "0,1遠,0,2噴,1火\n" +
                            "2明,2鏡,2止,2水,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 101,
                    level = questionGrade,
                    input = "2歩,2道,2橋,0,2献\n" +
                            "2行,2路,0,2独,2身\n" +
                            "1者,0,0,1立,0\n" +
                            "2天,2涯,2孤,2独,0\n" +
                            "2国,0,0,2歩,1幅",
                    status = unansweredState,
                    allowedCount = -1,
                ),
            )
        }
        // Second threshold, matching this batch's last number. Any count below 115 runs it,
        // including 0, in which case it follows batch one in the same call. Trace: count 101 sends
        // only 102 to 115 from this point on, then the later batches.
        if (countOfQuestionEntity < 115) {
            // Fourteen rows, numbers 102 to 115, all with the shared level code and the LOCKED
            // value held in unansweredState.
            questionDao.update(
                Question(
                    number = 102,
                    level = questionGrade,
                    input = "0,2救,1世,2主,0\n" +
                            "2至,2難,0,0,1倉\n" +
                            "0,2信,2用,2金,2庫\n" +
                            "2称,2号,0,2字,0\n" +
                            "2賛,0,2卒,2塔,1婆",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 103,
                    level = questionGrade,
                    input = "0,2遺,0,2疾,2病\n" +
                            "0,2伝,0,2風,0\n" +
                            "2獅,2子,1奮,2迅,0\n" +
                            "0,1操,0,2雷,1神\n" +
                            "2工,2作,2員,0,2楽",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 104,
                    level = questionGrade,
                    input = "0,2半,2永,2久,1的\n" +
                            "2熱,0,2世,0,2中\n" +
                            "2中,2肉,1中,2背,0\n" +
                            "2症,0,2立,0,2由\n" +
                            "0,2異,2国,2情,1緒",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 105,
                    level = questionGrade,
                    input = "0,2風,2林,2火,2山\n" +
                            "0,2邪,0,2事,0\n" +
                            "2火,2薬,0,2場,0\n" +
                            "0,0,2雲,2泥,0\n" +
                            "0,0,0,2棒,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 106,
                    level = questionGrade,
                    input = "2丸,0,2素,2人,0\n" +
                            "2坊,0,0,2工,2面\n" +
                            "2主,2演,0,2授,0\n" +
                            "0,2出,2不,1精,0\n" +
                            "2大,2家,0,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 107,
                    level = questionGrade,
                    input = "2好,0,2数,0,2鮮\n" +
                            "2奇,2妙,1奇,2天,2烈\n" +
                            "2心,0,0,2衣,0\n" +
                            "0,1厚,2顔,2無,2恥\n" +
                            "2殺,2意,0,1縫,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 108,
                    level = questionGrade,
                    input = "0,0,2国,2劇,0\n" +
                            "0,2一,2家,2団,2欒\n" +
                            "1一,0,1公,0,0\n" +
                            "2大,0,2務,0,0\n" +
                            "2事,2務,2員,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 109,
                    level = questionGrade,
                    input = "2総,2合,1格,2闘,2技\n" +
                            "2選,0,2差,0,0\n" +
                            "2挙,0,2社,0,2遺\n" +
                            "0,2機,2会,1損,2失\n" +
                            "2軽,2微,0,0,2物",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 110,
                    level = questionGrade,
                    input = "2非,0,0,2共,2犯\n" +
                            "1営,2業,2利,2益,0\n" +
                            "2利,0,0,2費,1用\n" +
                            "2団,2扇,0,0,2務\n" +
                            "2体,0,2平,2社,2員",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 111,
                    level = questionGrade,
                    input = "2手,2加,2減,0,2失\n" +
                            "0,0,2益,1荒,2神\n" +
                            "1貞,2操,0,2唐,0\n" +
                            "0,2縦,2横,2無,2尽\n" +
                            "2末,2席,0,2稽,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 112,
                    level = questionGrade,
                    input = "2月,2見,0,2仲,2居\n" +
                            "0,2参,2考,1人,0\n" +
                            "0,0,2古,0,2貴\n" +
                            "2幾,2何,2学,1模,2様\n" +
                            "0,2故,0,2範,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 113,
                    level = questionGrade,
                    input = "2虚,2空,0,0,2寡\n" +
                            "0,2前,2代,2未,2聞\n" +
                            "2根,2絶,0,2亡,0\n" +
                            "0,2後,1見,2人,0\n" +
                            "0,0,2境,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 114,
                    level = questionGrade,
                    input = "2朝,2貢,0,2矢,0\n" +
                            "2三,0,2七,2面,1鳥\n" +
                            "2暮,0,2転,0,2肌\n" +
                            "2四,2苦,2八,2苦,0\n" +
                            "0,0,2倒,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 115,
                    level = questionGrade,
                    input = "0,0,0,2芝,2居\n" +
                            "2一,2蓮,2托,2生,0\n" +
                            "2騎,0,1卵,0,2友\n" +
                            "2当,0,0,1未,2達\n" +
                            "2千,2客,2万,2来,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
            )
        }
        // Third threshold. A count of 115 lands here first, because the two earlier checks fail
        // for it: 101 < 101 and 115 < 115 are both false. Trace: count 120 runs this batch and
        // every later one, sending 116 to 300, while 102 to 115 are not resent.
        if (countOfQuestionEntity < 135) {
            // Twenty rows, numbers 116 to 135. A few layouts, such as 117, leave several whole
            // rows as zeros.
            questionDao.update(
                Question(
                    number = 116,
                    level = questionGrade,
                    input = "0,2修,0,2抽,2選\n" +
                            "2森,2羅,2万,2象,0\n" +
                            "2林,0,0,2画,2風\n" +
                            "2浴,0,1王,0,2来\n" +
                            "0,0,2朝,2寝,2坊",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 117,
                    level = questionGrade,
                    input = "2映,2画,0,0,2尻\n" +
                            "0,2竜,2頭,2蛇,2尾\n" +
                            "2黒,2点,0,2口,0\n" +
                            "0,2睛,0,0,0\n" +
                            "0,0,0,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 118,
                    level = questionGrade,
                    input = "2軍,2手,0,2帰,2依\n" +
                            "0,2袋,2小,2路,0\n" +
                            "0,0,1気,0,0\n" +
                            "0,2三,2味,2線,0\n" +
                            "2鋭,2角,0,2香,2水",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 119,
                    level = questionGrade,
                    input = "0,2保,2証,1人,0\n" +
                            "1時,0,2券,0,2市\n" +
                            "2代,2表,2取,2締,2役\n" +
                            "2劇,0,2引,0,1所\n" +
                            "0,1雑,2所,2得,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 120,
                    level = questionGrade,
                    input = "0,0,2一,0,0\n" +
                            "2懐,1中,2時,2計,0\n" +
                            "2柔,0,2停,0,0\n" +
                            "0,2笑,2止,2千,2万\n" +
                            "2洗,2顔,0,0,2歳",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 121,
                    level = questionGrade,
                    input = "0,2尺,0,0,1大\n" +
                            "0,2八,2方,2美,2人\n" +
                            "0,0,0,2辞,0\n" +
                            "2眉,2目,2秀,2麗,0\n" +
                            "2唾,0,0,2句,2点",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 122,
                    level = questionGrade,
                    input = "2単,0,0,0,2疎\n" +
                            "2独,2白,0,2意,2外\n" +
                            "0,2無,1邪,2気,0\n" +
                            "2手,2垢,0,2地,2球\n" +
                            "2下,0,0,0,2技",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 123,
                    level = questionGrade,
                    input = "0,0,2襲,0,0\n" +
                            "0,2出,1来,2心,0\n" +
                            "2刺,2身,0,2理,2由\n" +
                            "0,1地,2政,2学,0\n" +
                            "0,0,2党,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 124,
                    level = questionGrade,
                    input = "2隠,2居,0,2弱,0\n" +
                            "0,2酒,2池,2肉,2林\n" +
                            "2問,1屋,0,2強,0\n" +
                            "2診,0,2飲,2食,1店\n" +
                            "2票,2田,0,0,2先",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 125,
                    level = questionGrade,
                    input = "2尚,0,2食,1卓,0\n" +
                            "2更,2新,2料,0,1高\n" +
                            "0,2進,0,0,2飛\n" +
                            "2蒸,2気,2機,2関,2車\n" +
                            "0,2鋭,0,2所,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 126,
                    level = questionGrade,
                    input = "0,2英,1雄,0,2草\n" +
                            "2縁,0,2大,2海,2原\n" +
                            "2起,0,0,2千,0\n" +
                            "2物,2見,2遊,2山,0\n" +
                            "0,2聞,0,1千,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 127,
                    level = questionGrade,
                    input = "0,1中,0,2逐,2一\n" +
                            "2万,2華,2鏡,0,2目\n" +
                            "0,2料,0,0,1瞭\n" +
                            "0,2理,2路,2整,2然\n" +
                            "0,0,2銀,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 128,
                    level = questionGrade,
                    input = "0,0,2添,0,0\n" +
                            "0,2匙,1加,2減,0\n" +
                            "2欠,0,0,2価,0\n" +
                            "2損,2害,2賠,2償,2金\n" +
                            "0,2虫,0,2却,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 129,
                    level = questionGrade,
                    input = "0,2固,0,2被,2害\n" +
                            "2確,2定,2申,2告,0\n" +
                            "0,1観,0,1人,2参\n" +
                            "2懸,2念,0,0,2詣\n" +
                            "2賞,0,2一,2本,2道",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 130,
                    level = questionGrade,
                    input = "0,2七,1福,2神,0\n" +
                            "0,0,0,2経,2典\n" +
                            "2栄,2枯,2盛,2衰,0\n" +
                            "0,1山,0,2弱,2気\n" +
                            "2分,2水,2嶺,0,2配",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 131,
                    level = questionGrade,
                    input = "0,0,2馬,0,0\n" +
                            "0,2猪,2鹿,2蝶,0\n" +
                            "0,2突,0,0,0\n" +
                            "2勇,2猛,2果,1敢,0\n" +
                            "0,1進,0,2闘,2牛",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 132,
                    level = questionGrade,
                    input = "0,0,2過,2不,1足\n" +
                            "0,2依,0,2可,0\n" +
                            "2生,2存,2本,2能,0\n" +
                            "1姜,0,2拠,0,2信\n" +
                            "0,2天,2地,2無,2用",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 133,
                    level = questionGrade,
                    input = "0,0,2苦,2学,2生\n" +
                            "2寄,2生,2虫,0,1半\n" +
                            "0,2真,0,0,2可\n" +
                            "2四,2面,1楚,2歌,0\n" +
                            "0,2目,0,2声,2明",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 134,
                    level = questionGrade,
                    input = "0,2粉,0,1健,2気\n" +
                            "2真,2骨,2頂,0,2苦\n" +
                            "0,2砕,0,2慰,2労\n" +
                            "2全,2身,2全,2霊,0\n" +
                            "1貌,0,0,2祭,2日",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 135,
                    level = questionGrade,
                    input = "2餓,0,0,0,2口\n" +
                            "2鬼,2門,0,2街,2角\n" +
                            "0,2出,1世,2頭,0\n" +
                            "2邪,0,0,2演,1技\n" +
                            "2推,2理,2小,2説,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
            )
        }
        // Fourth threshold. Counts from 135 to 164 start at this batch. Trace: count 150 sends 136
        // to 300, which is 165 rows, and 136 to 150 may already be stored since only the row count
        // was checked.
        if (countOfQuestionEntity < 165) {
            // Thirty rows, numbers 136 to 165, sent in one update call with the same level, status
            // and allowedCount as the earlier batches.
            questionDao.update(
                Question(
                    number = 136,
                    level = questionGrade,
                    input = "2堆,2肥,0,0,0\n" +
                            "0,2満,2身,2創,1痍\n" +
                            "0,0,0,2意,0\n" +
                            "0,2士,1農,2工,2商\n" +
                            "2寒,2気,0,2夫,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 137,
                    level = questionGrade,
                    input = "0,2千,2差,2万,1別\n" +
                            "2山,2里,0,0,2居\n" +
                            "0,2眼,2鏡,0,2婚\n" +
                            "0,0,2餅,2米,0\n" +
                            "0,0,0,2国,1境",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 138,
                    level = questionGrade,
                    input = "0,0,2絶,0,0\n" +
                            "2阿,2鼻,2叫,2喚,0\n" +
                            "0,2呼,0,0,0\n" +
                            "0,2吸,2血,2鬼,0\n" +
                            "0,0,0,2畜,1産",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 139,
                    level = questionGrade,
                    input = "2良,2心,1的,0,0\n" +
                            "2妻,0,2確,2率,2論\n" +
                            "2賢,0,0,2先,0\n" +
                            "2母,2屋,0,0,2勅\n" +
                            "0,1外,2交,2辞,2令",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 140,
                    level = questionGrade,
                    input = "2単,2純,0,0,2最\n" +
                            "2行,0,0,2臨,2終\n" +
                            "1本,2性,0,1機,0\n" +
                            "0,2質,2疑,2応,2答\n" +
                            "0,0,0,2変,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 141,
                    level = questionGrade,
                    input = "2罵,2詈,2雑,2言,0\n" +
                            "0,0,0,2語,1録\n" +
                            "2残,2酷,2非,2道,0\n" +
                            "2業,0,0,2断,1食\n" +
                            "2代,2理,2店,0,2客",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 142,
                    level = questionGrade,
                    input = "2路,0,0,1愛,2娘\n" +
                            "2傍,2若,2無,2人,0\n" +
                            "0,2輩,0,0,0\n" +
                            "2武,2者,2修,2行,0\n" +
                            "2器,0,0,1政,2情",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 143,
                    level = questionGrade,
                    input = "2再,0,0,2亭,0\n" +
                            "2三,2日,2坊,2主,0\n" +
                            "0,0,0,2関,1心\n" +
                            "2顔,2面,2蒼,2白,0\n" +
                            "2色,0,0,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 144,
                    level = questionGrade,
                    input = "0,2判,1官,2贔,2屓\n" +
                            "0,2断,0,0,0\n" +
                            "2他,2力,2本,2願,0\n" +
                            "2人,0,2塁,0,2秘\n" +
                            "2事,0,2打,1開,2策",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 145,
                    level = questionGrade,
                    input = "0,0,2贖,0,2罷\n" +
                            "0,2無,1罪,2放,2免\n" +
                            "2後,2味,0,0,0\n" +
                            "0,2乾,1坤,2一,2擲\n" +
                            "2焦,2燥,0,2括,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 146,
                    level = questionGrade,
                    input = "2手,2裏,1剣,0,2円\n" +
                            "2羽,0,0,2未,2満\n" +
                            "2先,2祖,2伝,2来,0\n" +
                            "0,2母,0,2永,1眠\n" +
                            "0,0,2億,2劫,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 147,
                    level = questionGrade,
                    input = "2逃,0,1蒸,0,2玄\n" +
                            "2避,0,2発,2起,2人\n" +
                            "1行,2脚,0,2承,0\n" +
                            "0,2本,2末,2転,2倒\n" +
                            "2分,2家,0,2結,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 148,
                    level = questionGrade,
                    input = "0,0,2破,2廉,1恥\n" +
                            "2有,2頂,2天,0,0\n" +
                            "2名,0,2荒,2療,2治\n" +
                            "2無,0,0,0,1癒\n" +
                            "2実,2力,2伯,2仲,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 149,
                    level = questionGrade,
                    input = "2半,2狂,2乱,0,1貴\n" +
                            "0,0,2暴,2走,2族\n" +
                            "1潔,2白,0,2馬,0\n" +
                            "0,2昼,2行,2灯,0\n" +
                            "2正,2夢,0,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 150,
                    level = questionGrade,
                    input = "0,2心,2拍,2数,0\n" +
                            "0,0,2子,0,2不\n" +
                            "2唐,2変,1木,0,2可\n" +
                            "2辛,0,0,2見,2解\n" +
                            "2子,2孫,2繁,1栄,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 151,
                    level = questionGrade,
                    input = "2挫,0,0,0,0\n" +
                            "2折,2衷,1案,0,0\n" +
                            "0,0,2山,2小,2屋\n" +
                            "2突,2拍,2子,0,1台\n" +
                            "2如,0,0,2肋,2骨",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 152,
                    level = questionGrade,
                    input = "0,0,2一,2筋,2縄\n" +
                            "2出,2鱈,2目,0,0\n" +
                            "2来,0,1散,2文,2詩\n" +
                            "2事,2実,0,0,2歌\n" +
                            "0,2感,2無,1量,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 153,
                    level = questionGrade,
                    input = "2甲,2羅,0,1鉄,0\n" +
                            "0,2針,2小,2棒,2大\n" +
                            "2鍵,2盤,0,0,2気\n" +
                            "2穴,0,0,0,2汚\n" +
                            "0,0,2幼,1馴,2染",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 154,
                    level = questionGrade,
                    input = "2奇,2抜,0,0,2証\n" +
                            "0,2群,2雄,2割,2拠\n" +
                            "0,0,0,2烹,0\n" +
                            "0,2無,2頓,2着,0\n" +
                            "1物,2事,0,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 155,
                    level = questionGrade,
                    input = "1抱,0,0,0,2下\n" +
                            "2擁,2護,0,2貴,2賤\n" +
                            "0,2身,1代,2金,0\n" +
                            "2手,2術,0,2属,2性\n" +
                            "2塩,0,0,0,1悪",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 156,
                    level = questionGrade,
                    input = "0,2柔,0,2扇,0\n" +
                            "2大,1和,2撫,2子,0\n" +
                            "2雑,0,0,0,2動\n" +
                            "2把,1握,0,2人,2脈\n" +
                            "0,2力,2仕,2事,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 157,
                    level = questionGrade,
                    input = "2時,1期,2尚,2早,0\n" +
                            "2代,0,0,2乙,0\n" +
                            "2錯,0,0,2女,2将\n" +
                            "2誤,2作,2動,0,2来\n" +
                            "0,2戦,0,1相,2性",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 158,
                    level = questionGrade,
                    input = "0,2貨,0,2暗,2愚\n" +
                            "2万,2物,2流,1転,0\n" +
                            "2策,0,2鏑,0,0\n" +
                            "0,2下,2馬,2評,0\n" +
                            "1心,2地,0,2論,2理",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 159,
                    level = questionGrade,
                    input = "2誇,0,2仮,0,0\n" +
                            "2大,1義,2名,2分,0\n" +
                            "0,0,0,2相,2殺\n" +
                            "2化,1学,2反,2応,0\n" +
                            "2身,0,2物,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 160,
                    level = questionGrade,
                    input = "2出,1家,0,0,0\n" +
                            "0,2内,2弁,2慶,0\n" +
                            "2目,2安,0,0,2知\n" +
                            "0,2全,2知,2全,2能\n" +
                            "0,0,2人,0,1犯",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 161,
                    level = questionGrade,
                    input = "0,1陰,0,2身,2内\n" +
                            "2猪,2口,2才,0,2視\n" +
                            "0,0,2色,2眼,1鏡\n" +
                            "0,0,2兼,0,0\n" +
                            "0,2設,2備,2投,2資",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 162,
                    level = questionGrade,
                    input = "0,0,2専,2任,0\n" +
                            "2水,2商,1売,0,2定\n" +
                            "2族,0,2特,2異,1点\n" +
                            "2館,0,2許,0,2観\n" +
                            "0,0,0,2憶,2測",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 163,
                    level = questionGrade,
                    input = "0,2優,2越,2感,0\n" +
                            "0,2柔,0,2想,1起\n" +
                            "2理,2不,1尽,0,2爆\n" +
                            "0,2断,0,2下,2剤\n" +
                            "0,0,2篝,2火,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 164,
                    level = questionGrade,
                    input = "0,2賛,1美,2歌,0\n" +
                            "2拒,2否,0,2舞,2台\n" +
                            "0,2両,0,2伎,0\n" +
                            "2目,2論,1見,0,2菓\n" +
                            "2頭,0,2本,2調,2子",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 165,
                    level = questionGrade,
                    input = "2上,2背,0,0,2液\n" +
                            "0,2表,2裏,2一,2体\n" +
                            "2白,2紙,0,1部,0\n" +
                            "2装,0,2不,2始,2末\n" +
                            "1束,2縛,0,2終,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
            )
        }
        // Fifth threshold. Counts from 165 to 199 begin here. Trace: count 199 still runs this
        // batch, and the three after it, because 199 < 200 is true.
        if (countOfQuestionEntity < 200) {
            // Thirty-five rows, numbers 166 to 200, the largest batch after the first three.
            questionDao.update(
                Question(
                    number = 166,
                    level = questionGrade,
                    input = "2過,2疎,0,0,2茶\n" +
                            "0,2開,1口,2一,2番\n" +
                            "2痛,0,0,2言,0\n" +
                            "2風,2習,0,2一,2瞬\n" +
                            "0,1慣,2用,2句,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 167,
                    level = questionGrade,
                    input = "0,0,0,2河,2童\n" +
                            "0,0,0,2川,0\n" +
                            "0,2風,2呂,2敷,0\n" +
                            "0,2刺,0,0,0\n" +
                            "2自,2画,2自,1賛,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 168,
                    level = questionGrade,
                    input = "0,1方,0,2合,2計\n" +
                            "2三,2位,2一,2体,0\n" +
                            "0,2磁,0,0,0\n" +
                            "2玉,2石,2混,2交,0\n" +
                            "1露,0,2沌,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 169,
                    level = questionGrade,
                    input = "2北,2極,0,0,1格\n" +
                            "0,2悪,2戦,2苦,2闘\n" +
                            "0,2非,0,0,2技\n" +
                            "2都,2道,2府,2県,0\n" +
                            "1度,0,0,2境,2遇",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 170,
                    level = questionGrade,
                    input = "2通,2過,0,0,2賛\n" +
                            "0,2大,2器,2晩,2成\n" +
                            "0,2評,0,2餐,0\n" +
                            "2低,2価,2格,0,2空\n" +
                            "1俗,0,2好,2敵,1手",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 171,
                    level = questionGrade,
                    input = "2疑,2心,2暗,2鬼,0\n" +
                            "0,1頭,0,1門,2松\n" +
                            "0,2滅,2多,0,2竹\n" +
                            "2冷,2却,0,2塩,2梅\n" +
                            "2奴,0,2軟,2水,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 172,
                    level = questionGrade,
                    input = "0,2悪,2平,2等,0\n" +
                            "0,0,2身,0,0\n" +
                            "2熱,2帯,2低,2気,2圧\n" +
                            "2血,0,1頭,0,2力\n" +
                            "1漢,2方,0,2闇,2鍋",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 173,
                    level = questionGrade,
                    input = "0,2無,2鉄,1砲,0\n" +
                            "2好,0,2拳,0,0\n" +
                            "2事,0,2制,0,2台\n" +
                            "2家,2庭,2裁,2判,2所\n" +
                            "0,1球,0,2明,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 174,
                    level = questionGrade,
                    input = "0,0,2趣,2旨,0\n" +
                            "1醍,2醐,2味,0,0\n" +
                            "0,0,2嗜,0,0\n" +
                            "0,2絶,2好,2調,0\n" +
                            "2廃,2品,0,2合,2鍵",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 175,
                    level = questionGrade,
                    input = "0,0,2取,0,2潜\n" +
                            "0,2四,2捨,2五,2入\n" +
                            "2双,2六,0,2穀,0\n" +
                            "0,2時,0,2豊,2富\n" +
                            "2意,1中,0,2穏,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 176,
                    level = questionGrade,
                    input = "2借,2家,0,2出,2土\n" +
                            "0,2内,2壁,0,2地\n" +
                            "0,1安,0,2間,1柄\n" +
                            "2完,2全,2無,2欠,0\n" +
                            "2璧,0,0,2泉,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 177,
                    level = questionGrade,
                    input = "0,0,2一,2家,2言\n" +
                            "2克,2己,2心,0,0\n" +
                            "2服,0,1同,0,1革\n" +
                            "0,2絶,2体,2絶,2命\n" +
                            "2隔,2世,0,0,2家",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 178,
                    level = questionGrade,
                    input = "2清,2潔,1感,0,2具\n" +
                            "2廉,0,2染,2色,2体\n" +
                            "2潔,0,0,0,2案\n" +
                            "2白,2紙,2撤,2回,0\n" +
                            "0,2幣,0,1文,2官",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 179,
                    level = questionGrade,
                    input = "2驚,0,0,2木,1魚\n" +
                            "2天,2地,2創,2造,0\n" +
                            "2動,0,0,2建,0\n" +
                            "2地,1声,0,2築,2城\n" +
                            "0,2援,2護,0,2塞",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 180,
                    level = questionGrade,
                    input = "1真,2実,0,2遠,2縁\n" +
                            "0,2力,2不,2足,0\n" +
                            "0,0,2思,0,0\n" +
                            "0,2衆,2議,2院,0\n" +
                            "2本,2望,0,2政,2敵",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 181,
                    level = questionGrade,
                    input = "2陰,2謀,2論,0,2腰\n" +
                            "2陽,0,1点,0,1巾\n" +
                            "2師,2走,0,2薄,2着\n" +
                            "0,2馬,2鹿,2力,0\n" +
                            "2鬼,1灯,0,2粉,2雪",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 182,
                    level = questionGrade,
                    input = "0,0,2八,2百,2長\n" +
                            "2諸,2君,0,1人,0\n" +
                            "2外,0,0,2一,2閃\n" +
                            "2国,2家,2元,2首,0\n" +
                            "0,2柄,0,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 183,
                    level = questionGrade,
                    input = "0,2誠,2心,2誠,2意\n" +
                            "2頑,0,2得,0,1地\n" +
                            "2固,1唾,0,2最,2悪\n" +
                            "2一,0,0,2後,0\n" +
                            "2徹,2頭,2徹,2尾,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 184,
                    level = questionGrade,
                    input = "0,2冬,2虫,2夏,2草\n" +
                            "0,2将,0,0,2履\n" +
                            "2孤,1軍,2奮,2闘,0\n" +
                            "2児,0,0,2牛,2車\n" +
                            "2院,0,1博,2士,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 185,
                    level = questionGrade,
                    input = "0,0,0,2所,2有\n" +
                            "2猛,2禽,2類,0,2言\n" +
                            "2吹,0,1似,0,2実\n" +
                            "2雪,2崩,0,2先,2行\n" +
                            "0,1落,2花,2生,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 186,
                    level = questionGrade,
                    input = "0,2一,2匹,2狼,0\n" +
                            "2工,2夫,0,2煙,1幕\n" +
                            "0,1多,0,0,2僚\n" +
                            "2稲,2妻,0,2面,2長\n" +
                            "2穂,0,0,2妖,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 187,
                    level = questionGrade,
                    input = "2欠,0,0,2所,2謂\n" +
                            "2伸,1縮,2自,2在,0\n" +
                            "0,2毛,0,2地,2味\n" +
                            "0,2矯,0,0,1噌\n" +
                            "2賀,2正,0,2出,2汁",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 188,
                    level = questionGrade,
                    input = "0,2更,2迭,0,2禁\n" +
                            "1浴,2衣,0,2好,2物\n" +
                            "0,2室,2外,1機,0\n" +
                            "2寝,0,2交,0,0\n" +
                            "2首,2相,2官,2邸,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 189,
                    level = questionGrade,
                    input = "2偽,0,2看,0,0\n" +
                            "2装,1飾,2過,2多,0\n" +
                            "0,0,0,2数,2珠\n" +
                            "2民,1族,2自,2決,0\n" +
                            "2家,0,2由,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 190,
                    level = questionGrade,
                    input = "2背,0,0,0,1千\n" +
                            "2景,2色,0,0,2秋\n" +
                            "0,2即,0,2能,2楽\n" +
                            "0,2是,0,2天,0\n" +
                            "0,2空,2元,2気,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 191,
                    level = questionGrade,
                    input = "0,2社,2会,1悪,0\n" +
                            "2案,2内,0,0,2支\n" +
                            "0,2政,2教,2分,2離\n" +
                            "2湯,2治,0,0,1滅\n" +
                            "2気,0,0,2亀,2裂",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 192,
                    level = questionGrade,
                    input = "2波,1止,2場,0,2永\n" +
                            "2瀾,0,0,2疎,2遠\n" +
                            "2万,2国,2共,2通,0\n" +
                            "2丈,0,1和,0,1牙\n" +
                            "0,2一,2国,2一,2城",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 193,
                    level = questionGrade,
                    input = "0,2未,2曾,2有,0\n" +
                            "2出,1納,0,2言,2及\n" +
                            "2演,0,0,2実,0\n" +
                            "0,2迷,2惑,2行,2為\n" +
                            "2王,1子,0,0,2政",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 194,
                    level = questionGrade,
                    input = "0,0,2消,2費,2税\n" +
                            "2異,1文,2化,0,2務\n" +
                            "2色,0,2不,0,2署\n" +
                            "0,2野,2良,2猫,0\n" +
                            "2河,2原,0,1背,2信",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 195,
                    level = questionGrade,
                    input = "2無,2残,0,2制,1服\n" +
                            "0,2高,2血,2圧,0\n" +
                            "2群,0,1反,0,0\n" +
                            "2青,2息,2吐,2息,0\n" +
                            "2色,0,0,2子,2役",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 196,
                    level = questionGrade,
                    input = "0,0,2混,2雑,0\n" +
                            "0,2包,0,1木,2綿\n" +
                            "2熱,2帯,2雨,2林,0\n" +
                            "2気,0,2模,0,2甘\n" +
                            "2球,0,2様,1式,2美",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 197,
                    level = questionGrade,
                    input = "2雲,0,0,2騎,2兵\n" +
                            "2海,2女,0,1馬,0\n" +
                            "0,2人,2海,2戦,2術\n" +
                            "1軟,2禁,0,0,0\n" +
                            "0,2制,2汗,2剤,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 198,
                    level = questionGrade,
                    input = "2動,0,0,2屈,2指\n" +
                            "2向,2日,2葵,0,2定\n" +
                            "0,2本,0,2寄,1席\n" +
                            "0,2庭,0,2宿,0\n" +
                            "2祇,1園,2精,2舎,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 199,
                    level = questionGrade,
                    input = "0,2薄,2化,2粧,0\n" +
                            "1砂,2利,0,0,2助\n" +
                            "0,2多,0,2全,2長\n" +
                            "2商,2売,2繁,2盛,0\n" +
                            "2標,0,0,1期,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 200,
                    level = questionGrade,
                    input = "0,2一,2丸,0,2冗\n" +
                            "2竹,2刀,0,2商,2談\n" +
                            "0,1両,0,2売,0\n" +
                            "2油,2断,2大,2敵,0\n" +
                            "2絵,0,1使,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
            )
        }
        // Sixth threshold, the narrowest range: only counts from 200 to 209 start at this batch.
        // Lower counts reach it too, after the earlier batches have been sent.
        if (countOfQuestionEntity < 210) {
            // Ten rows, numbers 201 to 210, sent in one update call.
            questionDao.update(
                Question(
                    number = 201,
                    level = questionGrade,
                    input = "0,0,2秩,0,0\n" +
                            "2年,2功,2序,2列,0\n" +
                            "2末,0,0,2挙,2式\n" +
                            "2調,0,0,0,2典\n" +
                            "2整,2理,2整,2頓,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 202,
                    level = questionGrade,
                    input = "0,0,2悪,2知,2恵\n" +
                            "2大,2食,2漢,0,2方\n" +
                            "2富,0,0,0,2巻\n" +
                            "2豪,2華,2絢,1爛,0\n" +
                            "0,2奢,0,2漫,2才",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 203,
                    level = questionGrade,
                    input = "2虚,0,1天,2守,2閣\n" +
                            "2構,2造,0,2護,0\n" +
                            "0,2反,2射,2神,2経\n" +
                            "2間,1者,0,0,2験\n" +
                            "2近,0,2偏,2差,1値",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 204,
                    level = questionGrade,
                    input = "0,2暗,2中,2模,2索\n" +
                            "2沈,2黙,0,1倣,0\n" +
                            "2丁,0,0,2犯,2人\n" +
                            "2花,2言,2葉,0,2力\n" +
                            "0,0,1書,0,2車",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 205,
                    level = questionGrade,
                    input = "0,2強,1制,2送,2還\n" +
                            "2気,2迫,0,0,2暦\n" +
                            "0,2観,2察,2眼,0\n" +
                            "2入,1念,0,2光,2栄\n" +
                            "2口,0,0,0,2誉",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 206,
                    level = questionGrade,
                    input = "2人,2的,2被,1害,0\n" +
                            "2畜,0,0,0,0\n" +
                            "2無,2味,2無,2臭,0\n" +
                            "2害,0,1機,0,2救\n" +
                            "0,2動,2物,2愛,2護",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 207,
                    level = questionGrade,
                    input = "2下,0,0,2有,2様\n" +
                            "2心,2霊,2現,2象,0\n" +
                            "0,1長,0,1無,0\n" +
                            "2人,2類,0,2象,2徴\n" +
                            "2柱,0,0,0,2兵",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 208,
                    level = questionGrade,
                    input = "0,2狭,0,2逆,2鱗\n" +
                            "2居,2間,0,1探,0\n" +
                            "2心,0,2豆,2知,2識\n" +
                            "2地,1下,2鉄,0,2別\n" +
                            "0,0,2砲,2丸,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 209,
                    level = questionGrade,
                    input = "2原,2点,2回,2帰,0\n" +
                            "2始,0,0,1国,2旗\n" +
                            "2人,2形,0,2子,0\n" +
                            "0,2而,0,2女,2王\n" +
                            "1殿,2上,2人,0,2道",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 210,
                    level = questionGrade,
                    input = "0,2音,2信,2不,2通\n" +
                            "2朗,2読,0,0,2学\n" +
                            "0,0,1用,2水,2路\n" +
                            "1襲,2名,0,2蒸,0\n" +
                            "0,2勝,2手,2気,2儘",
                    status = unansweredState,
                    allowedCount = -1,
                ),
            )
        }
        // Seventh threshold. Counts from 210 to 254 start here. Trace: count 230 sends 211 to 300,
        // 90 rows, in the two remaining calls.
        if (countOfQuestionEntity < 255) {
            // Forty-five rows, numbers 211 to 255, with the same shared level code and LOCKED
            // status.
            questionDao.update(
                Question(
                    number = 211,
                    level = questionGrade,
                    input = "0,2初,0,0,0\n" +
                            "2意,2志,2薄,2弱,0\n" +
                            "0,2貫,0,1腰,2痛\n" +
                            "2冷,2徹,0,2外,0\n" +
                            "2夏,0,2親,2交,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 212,
                    level = questionGrade,
                    input = "2惚,0,2悲,0,0\n" +
                            "2気,2宇,2壮,1大,0\n" +
                            "0,2宙,0,2言,2論\n" +
                            "2砂,2嵐,0,2壮,0\n" +
                            "0,0,2口,2語,2訳",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 213,
                    level = questionGrade,
                    input = "2必,2殺,0,0,0\n" +
                            "0,2風,2見,2鶏,0\n" +
                            "0,2景,0,2口,0\n" +
                            "2架,0,0,1牛,2蒡\n" +
                            "2空,2前,2絶,2後,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 214,
                    level = questionGrade,
                    input = "0,0,2井,2戸,2水\n" +
                            "2印,0,0,2籍,0\n" +
                            "2刷,2新,0,2謡,0\n" +
                            "0,2興,2味,2本,2位\n" +
                            "1傾,2国,0,0,2相",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 215,
                    level = questionGrade,
                    input = "2観,2客,0,0,2責\n" +
                            "0,2単,2身,2赴,2任\n" +
                            "2時,2価,0,0,2転\n" +
                            "0,0,0,2許,1嫁\n" +
                            "2事,2後,2承,2諾,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 216,
                    level = questionGrade,
                    input = "2常,2連,0,2蜜,0\n" +
                            "0,2日,2進,2月,2歩\n" +
                            "0,2連,0,0,2調\n" +
                            "2深,2夜,2残,2業,0\n" +
                            "2慮,0,0,2界,1隈",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 217,
                    level = questionGrade,
                    input = "2要,0,0,2治,2安\n" +
                            "1注,2連,2縄,0,2全\n" +
                            "2意,0,2文,0,2神\n" +
                            "2人,0,2土,2産,2話\n" +
                            "2物,0,2器,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 218,
                    level = questionGrade,
                    input = "0,0,0,2極,2寒\n" +
                            "0,2下,2剋,2上,0\n" +
                            "0,2学,0,0,0\n" +
                            "2天,2上,2天,2下,0\n" +
                            "0,1達,0,2手,2話",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 219,
                    level = questionGrade,
                    input = "2採,2寸,0,0,2避\n" +
                            "0,2前,2途,2多,2難\n" +
                            "0,0,0,2神,0\n" +
                            "0,2反,2面,2教,2師\n" +
                            "1縁,2故,0,0,2弟",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 220,
                    level = questionGrade,
                    input = "0,0,2幼,2少,2期\n" +
                            "2麒,2麟,2児,0,2待\n" +
                            "0,0,2教,0,1値\n" +
                            "0,2保,2育,2園,0\n" +
                            "2気,2障,0,2芸,2能",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 221,
                    level = questionGrade,
                    input = "2牧,0,0,2生,1業\n" +
                            "2羊,2頭,2狗,2肉,0\n" +
                            "0,2脳,0,0,0\n" +
                            "0,2明,2後,2日,0\n" +
                            "0,2晰,0,2光,2景",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 222,
                    level = questionGrade,
                    input = "2等,2身,2大,0,2様\n" +
                            "2間,0,2晦,0,1子\n" +
                            "2隔,0,2日,2和,2見\n" +
                            "0,0,0,2菓,0\n" +
                            "0,0,2獅,2子,2舞",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 223,
                    level = questionGrade,
                    input = "2謁,2見,0,2社,0\n" +
                            "0,2世,2代,2交,2代\n" +
                            "2怪,2物,0,2辞,0\n" +
                            "1文,0,2司,2令,2塔\n" +
                            "2書,0,2会,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 224,
                    level = questionGrade,
                    input = "0,0,2近,2衛,2兵\n" +
                            "2猿,1真,2似,0,2糧\n" +
                            "2芝,0,2値,0,0\n" +
                            "2居,2候,0,2才,2覚\n" +
                            "0,2補,2聴,2器,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 225,
                    level = questionGrade,
                    input = "0,0,2立,2役,2者\n" +
                            "0,0,0,2不,0\n" +
                            "0,0,2裸,2足,0\n" +
                            "2当,0,2一,0,0\n" +
                            "2初,2志,2貫,2徹,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 226,
                    level = questionGrade,
                    input = "0,0,2完,2全,2食\n" +
                            "0,2秋,0,2身,0\n" +
                            "2快,1刀,2乱,2麻,0\n" +
                            "0,2魚,0,2酔,2狂\n" +
                            "0,0,0,0,2言",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 227,
                    level = questionGrade,
                    input = "0,0,2傑,0,2講\n" +
                            "0,2自,2作,2自,2演\n" +
                            "2利,2己,0,2給,0\n" +
                            "0,2陶,0,2自,0\n" +
                            "2心,2酔,0,2足,1袋",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 228,
                    level = questionGrade,
                    input = "0,2地,2産,2地,2消\n" +
                            "0,2獄,0,0,2印\n" +
                            "2馬,2耳,2東,2風,0\n" +
                            "0,0,0,2雲,2丹\n" +
                            "0,1双,2生,2児,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 229,
                    level = questionGrade,
                    input = "0,2慇,2懃,2無,2礼\n" +
                            "0,0,0,2駄,0\n" +
                            "0,2頭,2蓋,2骨,0\n" +
                            "0,2文,0,0,0\n" +
                            "2十,2字,2路,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 230,
                    level = questionGrade,
                    input = "0,2予,2備,2校,0\n" +
                            "0,0,2忘,0,2戦\n" +
                            "2議,2事,2録,0,2利\n" +
                            "2決,0,0,2手,2品\n" +
                            "2権,2謀,2術,1数,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 231,
                    level = questionGrade,
                    input = "0,2金,2科,2玉,2条\n" +
                            "0,2平,0,2葱,0\n" +
                            "2血,2糖,2値,0,2試\n" +
                            "1眼,0,2千,0,2金\n" +
                            "0,0,2金,2剛,2石",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 232,
                    level = questionGrade,
                    input = "1下,2駄,0,2以,2来\n" +
                            "0,2菓,0,2心,0\n" +
                            "2一,2子,2相,2伝,0\n" +
                            "1辺,0,0,2心,2服\n" +
                            "2倒,2置,2法,0,2役",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 233,
                    level = questionGrade,
                    input = "2感,2受,2性,0,2同\n" +
                            "2情,0,2格,1子,2窓\n" +
                            "2移,0,0,0,2会\n" +
                            "2入,2道,2雲,0,0\n" +
                            "0,0,2雀,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 234,
                    level = questionGrade,
                    input = "2必,2需,2品,0,0\n" +
                            "2要,0,2目,2安,2箱\n" +
                            "2悪,2夢,0,0,2庭\n" +
                            "0,2心,0,0,0\n" +
                            "0,2地,1団,2駄,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 235,
                    level = questionGrade,
                    input = "0,2廃,2仏,2毀,2釈\n" +
                            "0,0,2頂,0,0\n" +
                            "0,2八,2面,2六,2臂\n" +
                            "2凡,1百,0,0,0\n" +
                            "0,2万,2世,2一,2系",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 236,
                    level = questionGrade,
                    input = "0,0,0,0,2白\n" +
                            "2変,0,2超,2音,2波\n" +
                            "2幻,0,0,2沙,0\n" +
                            "2自,2然,2淘,2汰,0\n" +
                            "2在,0,0,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 237,
                    level = questionGrade,
                    input = "2乖,2離,0,0,2離\n" +
                            "0,2合,2縁,2奇,2縁\n" +
                            "0,2集,0,1天,0\n" +
                            "2退,2散,0,2烈,2火\n" +
                            "2廃,0,0,0,2鉢",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 238,
                    level = questionGrade,
                    input = "2日,0,2記,2念,2碑\n" +
                            "2本,0,2者,0,0\n" +
                            "2舞,2踏,2会,0,2風\n" +
                            "2踊,0,2見,1世,2物\n" +
                            "0,0,0,0,2詩",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 239,
                    level = questionGrade,
                    input = "0,2類,2人,2猿,0\n" +
                            "0,1義,0,2知,2事\n" +
                            "2反,2語,0,2恵,0\n" +
                            "2作,0,2円,0,0\n" +
                            "2用,2意,2周,2到,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 240,
                    level = questionGrade,
                    input = "0,2順,1序,0,0\n" +
                            "2突,2風,0,0,2無\n" +
                            "0,2満,2員,2御,2礼\n" +
                            "2出,2帆,0,0,2千\n" +
                            "2前,0,0,2巨,2万",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 241,
                    level = questionGrade,
                    input = "2乱,2高,2下,0,2人\n" +
                            "1気,0,0,2言,2質\n" +
                            "2流,2言,2飛,2語,0\n" +
                            "0,1葉,0,2道,2標\n" +
                            "2帳,2尻,0,2断,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 242,
                    level = questionGrade,
                    input = "2同,2族,2嫌,2悪,0\n" +
                            "1床,0,2疑,0,2斬\n" +
                            "2異,0,0,2一,2新\n" +
                            "2夢,2中,0,0,2奇\n" +
                            "0,2堅,2忍,1不,2抜",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 243,
                    level = questionGrade,
                    input = "2高,2潔,2無,2比,0\n" +
                            "2所,0,0,0,0\n" +
                            "2恐,2悦,1至,2極,0\n" +
                            "2怖,0,0,2彩,0\n" +
                            "2症,2状,0,2色,2気",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 244,
                    level = questionGrade,
                    input = "0,2換,0,0,0\n" +
                            "2意,2気,2投,2合,0\n" +
                            "0,2扇,0,2気,0\n" +
                            "0,0,2修,2道,2院\n" +
                            "2鍋,2奉,2行,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 245,
                    level = questionGrade,
                    input = "2免,2疫,0,2一,0\n" +
                            "0,2病,0,2問,1責\n" +
                            "2精,2神,2統,2一,0\n" +
                            "2一,0,0,2答,2弁\n" +
                            "2杯,0,0,0,2償",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 246,
                    level = questionGrade,
                    input = "2四,2方,2八,2方,0\n" +
                            "0,2向,0,2針,2金\n" +
                            "0,1音,2符,0,2銀\n" +
                            "2愚,2痴,0,0,2財\n" +
                            "2直,0,0,2子,2宝",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 247,
                    level = questionGrade,
                    input = "2地,0,0,0,2重\n" +
                            "2吹,0,2百,1葉,2箱\n" +
                            "2雪,2合,2戦,0,0\n" +
                            "0,0,2錬,2金,2術\n" +
                            "2雪,2達,2磨,0,2中",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 248,
                    level = questionGrade,
                    input = "0,2徒,2競,2走,0\n" +
                            "2土,1手,0,1行,2列\n" +
                            "0,2空,0,0,2車\n" +
                            "2鉄,2拳,2制,2裁,0\n" +
                            "2骨,0,0,2決,2裂",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 249,
                    level = questionGrade,
                    input = "0,0,0,2試,0\n" +
                            "0,2他,2人,2行,2儀\n" +
                            "2小,2言,0,2錯,0\n" +
                            "0,1無,0,2誤,2解\n" +
                            "2御,2用,2達,0,2雇",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 250,
                    level = questionGrade,
                    input = "0,2未,0,2名,2簿\n" +
                            "2既,2成,2事,2実,0\n" +
                            "0,2年,0,2一,0\n" +
                            "0,0,2実,2体,1験\n" +
                            "2蛋,2白,2質,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 251,
                    level = questionGrade,
                    input = "2野,2放,2図,0,2本\n" +
                            "1次,0,2書,2道,2家\n" +
                            "2馬,0,2館,0,2本\n" +
                            "0,0,0,2復,2元\n" +
                            "0,2不,2如,2帰,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 252,
                    level = questionGrade,
                    input = "0,2一,2挙,1両,2得\n" +
                            "2邁,2進,0,0,0\n" +
                            "0,2一,2致,2団,2結\n" +
                            "2撃,2退,0,0,2婚\n" +
                            "2破,0,2方,1程,2式",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 253,
                    level = questionGrade,
                    input = "0,2農,0,2輪,2郭\n" +
                            "2晴,2耕,2雨,2読,0\n" +
                            "2天,0,2合,0,0\n" +
                            "0,0,2羽,2子,2板\n" +
                            "0,0,0,0,2前",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 254,
                    level = questionGrade,
                    input = "2書,0,0,0,0\n" +
                            "2簡,2単,0,2逆,0\n" +
                            "0,2一,2世,2風,2靡\n" +
                            "0,0,2間,0,0\n" +
                            "2被,2写,2体,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 255,
                    level = questionGrade,
                    input = "2行,2雲,2流,2水,0\n" +
                            "0,0,0,2晶,0\n" +
                            "2渾,2然,2一,2体,0\n" +
                            "0,0,2匹,0,0\n" +
                            "2乱,2暴,2狼,2藉,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
            )
        }
        // Last threshold. Once the snapshot count reaches 300, none of the eight batches run and
        // only the question-294 rewrite below still touches storage. With count 0, this is the
        // eighth update call in the same run.
        if (countOfQuestionEntity < 300) {
            // Forty-five rows, numbers 256 to 300. The entry for 294 here carries the same input
            // text that the rewrite below applies.
            questionDao.update(
                Question(
                    number = 256,
                    level = questionGrade,
                    input = "2傍,2若,2無,2人,0\n" +
                            "2聴,0,0,2畜,0\n" +
                            "0,2平,2穏,2無,2事\n" +
                            "0,2社,0,2害,0\n" +
                            "2委,2員,2長,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 257,
                    level = questionGrade,
                    input = "0,2八,2面,2六,2臂\n" +
                            "1彼,2方,0,0,0\n" +
                            "0,2美,2辞,2麗,2句\n" +
                            "2狩,2人,0,0,1読\n" +
                            "2猟,0,2着,2眼,2点",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 258,
                    level = questionGrade,
                    input = "2正,2真,2正,2銘,0\n" +
                            "0,2相,0,0,1解\n" +
                            "0,2究,0,2拡,2散\n" +
                            "2公,2明,2正,2大,0\n" +
                            "2家,0,0,2鏡,2面",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 259,
                    level = questionGrade,
                    input = "0,2各,0,0,2廃\n" +
                            "0,2自,2暴,2自,2棄\n" +
                            "0,0,2飲,0,2物\n" +
                            "2邪,2智,2暴,2虐,0\n" +
                            "2道,0,2食,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 260,
                    level = questionGrade,
                    input = "2察,2知,0,0,2魔\n" +
                            "0,2行,2儀,2作,1法\n" +
                            "0,2合,0,2戦,0\n" +
                            "2同,2一,0,2会,2釈\n" +
                            "2胞,0,2物,2議,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 261,
                    level = questionGrade,
                    input = "0,2汚,0,2支,0\n" +
                            "2指,2名,2手,2配,0\n" +
                            "0,2返,0,2人,2道\n" +
                            "2献,2上,0,0,2産\n" +
                            "2血,0,1烏,2帽,2子",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 262,
                    level = questionGrade,
                    input = "0,2序,0,2陽,2炎\n" +
                            "2突,2破,0,0,2天\n" +
                            "0,2急,2転,2直,2下\n" +
                            "0,0,2校,0,0\n" +
                            "0,2一,2生,2懸,2命",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 263,
                    level = questionGrade,
                    input = "0,0,2二,2枚,2舌\n" +
                            "2助,2太,2刀,0,0\n" +
                            "2監,0,2流,2行,2語\n" +
                            "2督,0,0,0,2彙\n" +
                            "0,0,2即,2戦,2力",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 264,
                    level = questionGrade,
                    input = "2教,2皇,0,0,2満\n" +
                            "0,2帝,2王,2切,2開\n" +
                            "0,2陛,0,0,0\n" +
                            "2城,2下,2町,0,2劇\n" +
                            "2壁,0,2長,1丁,2場",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 265,
                    level = questionGrade,
                    input = "0,2十,2二,1支,0\n" +
                            "0,0,2転,0,2喜\n" +
                            "2心,0,2三,2原,2色\n" +
                            "2不,2退,2転,0,2満\n" +
                            "2全,0,0,2素,2面",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 266,
                    level = questionGrade,
                    input = "0,2不,2知,2火,0\n" +
                            "0,2貞,0,0,0\n" +
                            "0,2寝,2心,2地,0\n" +
                            "0,0,0,2平,0\n" +
                            "0,2赤,2外,2線,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 267,
                    level = questionGrade,
                    input = "0,2百,0,0,0\n" +
                            "2悪,2鬼,2羅,2刹,0\n" +
                            "0,2夜,0,2那,0\n" +
                            "2旅,2行,2記,0,0\n" +
                            "2籠,0,2帳,2簿,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 268,
                    level = questionGrade,
                    input = "2拍,2手,2喝,2采,0\n" +
                            "0,2前,0,2配,2慮\n" +
                            "2優,2勝,0,0,0\n" +
                            "0,2手,2前,1味,2噌\n" +
                            "0,0,2兆,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 269,
                    level = questionGrade,
                    input = "0,0,2蚊,0,0\n" +
                            "0,2几,2帳,2面,0\n" +
                            "2丸,0,0,2目,2星\n" +
                            "2暗,2中,2飛,2躍,0\n" +
                            "2記,0,0,2如,1実",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 270,
                    level = questionGrade,
                    input = "0,2不,1格,2好,0\n" +
                            "2敵,0,0,2機,2敏\n" +
                            "2前,2人,2未,2到,0\n" +
                            "2逃,0,0,2来,2世\n" +
                            "2亡,2霊,0,0,2襲",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 271,
                    level = questionGrade,
                    input = "2良,0,0,2器,1量\n" +
                            "2縁,2故,2採,2用,0\n" +
                            "0,2事,0,2貧,2血\n" +
                            "2由,2来,0,2乏,0\n" +
                            "0,2歴,2然,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 272,
                    level = questionGrade,
                    input = "0,2一,2意,2専,2心\n" +
                            "0,2攫,0,0,0\n" +
                            "0,2千,2載,2一,2遇\n" +
                            "2給,2金,0,2身,0\n" +
                            "2食,0,2大,1上,2段",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 273,
                    level = questionGrade,
                    input = "0,2不,2可,2抗,1力\n" +
                            "0,2眠,0,0,0\n" +
                            "0,2不,2老,2不,2死\n" +
                            "2連,2休,0,2景,0\n" +
                            "2覇,0,2蜃,2気,2楼",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 274,
                    level = questionGrade,
                    input = "0,0,2解,2像,2度\n" +
                            "2食,2中,2毒,0,1外\n" +
                            "0,0,2作,0,2視\n" +
                            "0,2不,2用,2意,0\n" +
                            "2守,2備,0,2思,2惑",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 275,
                    level = questionGrade,
                    input = "0,0,2大,2学,2生\n" +
                            "2小,2細,2工,0,2命\n" +
                            "2切,0,0,0,2線\n" +
                            "2手,2練,2手,1管,0\n" +
                            "0,2習,0,2理,2想",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 276,
                    level = questionGrade,
                    input = "2遠,2近,2法,0,0\n" +
                            "2心,0,2事,2務,2所\n" +
                            "2力,2作,0,0,2要\n" +
                            "0,2業,0,1雅,0\n" +
                            "0,2着,2道,2楽,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 277,
                    level = questionGrade,
                    input = "2重,2要,2文,2化,2財\n" +
                            "2厚,0,2明,0,2産\n" +
                            "2長,0,2開,0,0\n" +
                            "1大,0,2化,2合,2物\n" +
                            "0,0,0,0,2心",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 278,
                    level = questionGrade,
                    input = "2有,2価,2証,2券,0\n" +
                            "2頂,0,0,2売,0\n" +
                            "2天,0,0,2機,2転\n" +
                            "2外,2科,2医,0,0\n" +
                            "0,0,2薬,1剤,2師",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 279,
                    level = questionGrade,
                    input = "0,2不,2労,2所,2得\n" +
                            "0,2世,0,0,2意\n" +
                            "2救,2出,2劇,0,2満\n" +
                            "0,0,2中,0,2面\n" +
                            "2応,2援,1歌,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 280,
                    level = questionGrade,
                    input = "0,0,2万,2年,2筆\n" +
                            "0,0,2歩,0,2不\n" +
                            "2腕,2時,2計,0,1精\n" +
                            "0,2間,0,0,0\n" +
                            "0,2割,2烹,2着,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 281,
                    level = questionGrade,
                    input = "0,2草,0,2混,0\n" +
                            "2百,2花,2繚,2乱,0\n" +
                            "2姓,0,0,0,2満\n" +
                            "2一,1過,2性,0,2天\n" +
                            "2揆,0,2急,2降,2下",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 282,
                    level = questionGrade,
                    input = "0,0,2挑,0,0\n" +
                            "0,2不,2戦,2勝,0\n" +
                            "0,2易,0,0,0\n" +
                            "2女,2流,2作,1家,0\n" +
                            "0,2行,0,2元,2本",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 283,
                    level = questionGrade,
                    input = "2鉤,2鼻,0,2過,2日\n" +
                            "0,2歌,2留,2多,0\n" +
                            "0,0,2学,0,0\n" +
                            "0,2食,2生,2活,0\n" +
                            "1感,2傷,0,2路,1頭",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 284,
                    level = questionGrade,
                    input = "2布,0,0,0,2模\n" +
                            "2告,2別,0,2小,2型\n" +
                            "0,2天,2動,2説,0\n" +
                            "2産,1地,0,2家,0\n" +
                            "2声,0,0,0,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 285,
                    level = questionGrade,
                    input = "0,0,2真,2空,2管\n" +
                            "0,0,2夜,0,0\n" +
                            "0,2寒,2中,1水,2泳\n" +
                            "0,2冷,0,0,0\n" +
                            "0,2地,2獄,2絵,2図",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 286,
                    level = questionGrade,
                    input = "0,0,2千,0,2陶\n" +
                            "2備,0,2変,1圧,2器\n" +
                            "2長,0,2万,0,0\n" +
                            "2炭,2水,2化,2物,0\n" +
                            "0,2平,0,2音,2階",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 287,
                    level = questionGrade,
                    input = "0,2表,1敬,2訪,2問\n" +
                            "2強,2面,0,0,2答\n" +
                            "0,2張,0,2皆,2無\n" +
                            "2戦,2力,2外,0,2用\n" +
                            "0,0,2様,2相,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 288,
                    level = questionGrade,
                    input = "2暴,0,0,2合,2図\n" +
                            "2挙,2国,2一,2致,0\n" +
                            "0,2士,0,0,0\n" +
                            "2虚,2無,0,2手,2筈\n" +
                            "0,2双,1眼,2鏡,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 289,
                    level = questionGrade,
                    input = "0,0,2冬,2木,2立\n" +
                            "2副,2産,2物,0,2候\n" +
                            "0,2婦,0,0,2補\n" +
                            "0,2人,1情,2味,0\n" +
                            "2学,2科,0,2醂,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 290,
                    level = questionGrade,
                    input = "2延,2長,1戦,0,2厳\n" +
                            "0,2方,0,2人,2選\n" +
                            "2有,2形,2無,2形,0\n" +
                            "2識,0,0,2劇,2画\n" +
                            "2者,0,0,0,2策",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 291,
                    level = questionGrade,
                    input = "2上,2意,2下,2達,0\n" +
                            "0,2味,0,2筆,2頭\n" +
                            "0,2深,0,0,2巾\n" +
                            "2一,2長,2一,2短,0\n" +
                            "2瞬,0,0,1冊,2子",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 292,
                    level = questionGrade,
                    input = "0,2一,1枚,2看,2板\n" +
                            "2明,2朝,0,2護,0\n" +
                            "0,2一,0,2婦,2人\n" +
                            "2七,2夕,0,0,2物\n" +
                            "2輪,0,0,2肖,2像",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 293,
                    level = questionGrade,
                    input = "0,0,2高,1低,2差\n" +
                            "0,2我,2慢,0,2別\n" +
                            "0,2武,0,0,0\n" +
                            "2三,2者,2三,2様,0\n" +
                            "0,2羅,0,2式,2場",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 294,
                    level = questionGrade,
                    input = "2再,2三,2再,1四,0\n" +
                            "0,2葉,0,2方,2眼\n" +
                            "2玉,2虫,2色,0,1高\n" +
                            "2手,0,0,2痛,2手\n" +
                            "2箱,2船,0,0,2低",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 295,
                    level = questionGrade,
                    input = "0,2自,2業,2自,2得\n" +
                            "1経,2由,0,0,0\n" +
                            "0,2自,2由,2奔,2放\n" +
                            "2実,2在,0,0,2物\n" +
                            "2況,0,2高,2架,1線",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 296,
                    level = questionGrade,
                    input = "0,2自,2動,2車,0\n" +
                            "0,2己,0,2道,2徳\n" +
                            "2暗,2暗,2裏,0,2政\n" +
                            "0,2示,0,1号,2令\n" +
                            "0,0,2埒,2外,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 297,
                    level = questionGrade,
                    input = "2主,2義,2主,2張,0\n" +
                            "0,2理,0,0,0\n" +
                            "0,2衆,2人,2環,2視\n" +
                            "0,2情,0,2聴,2聞\n" +
                            "0,0,2錯,2覚,0",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 298,
                    level = questionGrade,
                    input = "0,0,2怨,0,0\n" +
                            "0,2正,2念,2場,0\n" +
                            "0,2当,0,0,0\n" +
                            "2予,2防,2接,2種,0\n" +
                            "0,2衛,0,2馬,2力",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 299,
                    level = questionGrade,
                    input = "2無,2我,2夢,2中,0\n" +
                            "2茶,0,0,2途,0\n" +
                            "2苦,2言,0,2採,0\n" +
                            "2茶,0,2使,2用,2人\n" +
                            "0,2暴,1徒,0,2肌",
                    status = unansweredState,
                    allowedCount = -1,
                ),
                Question(
                    number = 300,
                    level = questionGrade,
                    input = "0,0,0,2一,0\n" +
                            "0,2直,2射,2日,2光\n" +
                            "2風,2情,0,2千,0\n" +
                            "0,2径,0,2秋,2雨\n" +
                            "2飛,2行,2機,0,2脚",
                    status = unansweredState,
                    allowedCount = -1,
                ),
            )
        }

        // Rewrites the stored layout of question 294.
        val targetQuestion = questionDao.getByIndex(294)
        // The lookup and rewrite run on every call, after all batches, whatever the snapshot count
        // was. A null result, when getByIndex finds no row, skips the rewrite entirely.
        if (targetQuestion != null) {
            // This changes only the in-memory object that getByIndex returned. The text is the
            // same five rows given to number 294 in the last batch. Storage is untouched until the
            // next line.
            targetQuestion.updateInput("2再,2三,2再,1四,0\n" +
            "0,2葉,0,2方,2眼\n" +
            "2玉,2虫,2色,0,1高\n" +
            "2手,0,0,2痛,2手\n" +
            "2箱,2船,0,0,2低")
            // The rewritten object goes back through insert, while the batches go through update.
            // Its other fields are written back exactly as they were read, so the rewrite changes
            // only the input.
            questionDao.insert(targetQuestion)
        }
    }
}
