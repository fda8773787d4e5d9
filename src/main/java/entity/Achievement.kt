package entity

import java.util.Date

/** A trophy earned: its id (1 to 27, or yyyyMM for a month of daily challenges) and when. */
class Achievement(@JvmField val id: Int, @JvmField val achievedAt: Date)
