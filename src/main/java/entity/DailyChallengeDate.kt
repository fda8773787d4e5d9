package entity

import java.util.Date

/** A day whose daily challenge was solved. */
class DailyChallengeDate(@JvmField val date: Date)
