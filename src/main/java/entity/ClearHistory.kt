package entity

import java.util.Date

/** How many questions were cleared on one day (the day's midnight). */
class ClearHistory(@JvmField val date: Date, @JvmField var count: Int)
