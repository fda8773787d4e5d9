/*
 * Declares storage of DailyChallengeDate records with insertion, inclusive date-range and
 * exact-date queries, counting and bulk deletion.
 */
package app.dao;

import entity.DailyChallengeDate;

import java.util.Date;
import java.util.List;

public interface DailyChallengeHistoryDao {
    void insert(DailyChallengeDate... date);

    List<DailyChallengeDate> getBetween(Date startDate, Date endDate);

    DailyChallengeDate getByDate(Date date);

    void deleteAll();

    int count();
}
