/*
 * Declares listing, inserting, updating, date lookup and bulk deletion for ClearHistory records,
 * which are looked up by a Date.
 */
package app.dao;

import entity.ClearHistory;

import java.util.Date;
import java.util.List;

public interface ClearHistoryDao {
    List<ClearHistory> getAll();

    void update(ClearHistory history);

    void insert(ClearHistory... histories);

    ClearHistory getByDate(Date date);

    void deleteAll();
}
