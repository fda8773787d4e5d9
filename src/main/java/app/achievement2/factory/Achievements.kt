package app.achievement2.factory

import app.achievement2.AchievementType
import app.achievement2.Achievement as TrophyDefinition

/** Builds a trophy definition with its arguments named, as the trophy list writes them. */
fun Achievement(
    achievementId: Int,
    name: String,
    achievedImageResId: Int,
    notAchievedImageResId: Int,
    type: AchievementType,
    maxCount: Int?
): TrophyDefinition = TrophyDefinition(achievementId, name, achievedImageResId, notAchievedImageResId, type, maxCount)
