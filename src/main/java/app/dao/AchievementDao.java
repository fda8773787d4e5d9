/*
 * Declares insert, full listing, counting and bulk deletion of Achievement records.
 */
package app.dao;

import entity.Achievement;

import java.util.List;

public interface AchievementDao {
    void insert(Achievement... achievements);

    List<Achievement> getAll();

    int count();

    void deleteAll();
}
