/*
 * Immutable value object for one achievement: its id, display name, the image resource ids for the
 * achieved and not-yet-achieved states, the kind of progress it tracks, and an optional maximum
 * count. equals compares all six fields, using Intrinsics.areEqual so a null name or maxCount
 * compares without throwing. hashCode mixes the same fields with multiplier 31, so equal instances
 * hash equally.
 */
package app.achievement2;

import hashing.HashUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class Achievement {
    public final int achievedImageResId;
    public final int achievementId;

    public final String name;
    public final int notAchievedImageResId;

    public final AchievementType type;
    /**
     * May be null; hashCode then adds 0 for it, and equals treats two null values as equal.
     */
    public final Integer maxCount;
    public Achievement(int achievementId, String name, int achievedImageResId, int notAchievedImageResId, AchievementType type, Integer maxCount) {
        
        this.achievementId = achievementId;
        this.name = name;
        this.achievedImageResId = achievedImageResId;
        this.notAchievedImageResId = notAchievedImageResId;
        this.type = type;
        this.maxCount = maxCount;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Achievement)) {
            return false;
        } else {
            Achievement other = (Achievement) o;
            if (this.achievementId != other.achievementId) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else if (this.achievedImageResId != other.achievedImageResId) {
                return false;
            } else if (this.notAchievedImageResId != other.notAchievedImageResId) {
                return false;
            } else if (this.type != other.type) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.maxCount, other.maxCount)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    public int hashCode() {
        int hash = this.achievementId * 31;
        hash = (((HashUtilsKt.combine(this.name, hash, 31) + this.achievedImageResId) * 31 + this.notAchievedImageResId) * 31);
        // hashCode requires a non-null type, since it calls type.hashCode() directly.
        hash = (hash + this.type.hashCode()) * 31;
        Integer maxCount = this.maxCount;
        // Added last without a final multiply, so maxCount only shifts the hash, e.g. maxCount 5
        // adds Integer.hashCode of 5, which is 5.
        hash += maxCount == null ? 0 : maxCount.hashCode();
        return hash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Achievement(id=");
        builder.append(this.achievementId);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", achievedImageResId=");
        builder.append(this.achievedImageResId);
        builder.append(", notAchievedImageResId=");
        builder.append(this.notAchievedImageResId);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", maxCount=");
        builder.append(this.maxCount);
        builder.append(')');
        return builder.toString();
    }
}
