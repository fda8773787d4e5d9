/*
 * Carries the four inputs of an app update screen between components as a Parcelable value: the
 * update type, the URL to open, the message and the button title. writeToParcel stores the type as
 * its enum name followed by the three strings, and CREATOR reads them back in that same order,
 * restoring the type with valueOf. The constructor rejects null for every field. Because of that,
 * equals, hashCode and toString can use all four fields without null handling.
 */
package ui.appupdate;

import android.os.Parcel;
import android.os.Parcelable;

import hashing.HashUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import info.velreto.kanjinumbercrossword.constant.AppUpdateType;

public final class AppUpdateArguments implements Parcelable {

    public final AppUpdateType type;
    public final String url;
    public final String message;
    public final String buttonTitle;

    /**
     * Reads must follow the write order in writeToParcel: type name, then url, message and
     * buttonTitle. Enum.valueOf throws if the stored name matches no AppUpdateType constant.
     */
    public static final Creator<AppUpdateArguments> CREATOR =
            new Creator<AppUpdateArguments>() {
                @Override
                public AppUpdateArguments createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    return new AppUpdateArguments(
                        AppUpdateType.valueOf(parcel.readString()),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString());
                }

                @Override
                public AppUpdateArguments[] newArray(int i) {
                    // The array has length i and holds only nulls; Parcelable arrays are filled
                    // after it is created.
                    return new AppUpdateArguments[i];
                }

    };

    /**
     * Each argument goes through checkNotNullParameter, which throws on null. An instance
     * therefore never holds a null field, and later code relies on that.
     */
    public AppUpdateArguments(AppUpdateType type, String url, String message, String buttonTitle) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(buttonTitle, "buttonTitle");
        this.type = type;
        this.url = url;
        this.message = message;
        this.buttonTitle = buttonTitle;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof AppUpdateArguments)) {
            return false;
        }
        AppUpdateArguments p0 = (AppUpdateArguments) other;
        // Identity comparison is enough here because enum constants are singletons.
        if(this.type != p0.type) {
            return false;
        }
        if(!Intrinsics.areEqual(this.url, p0.url)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.message, p0.message)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.buttonTitle, p0.buttonTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash mixes the same four fields that equals compares, so equal instances hash alike.
        // The url step passes the running value already multiplied by 31 to combine. The message
        // step passes it unmultiplied, and buttonTitle's hash is simply added at the end.
        int result = this.type.hashCode();

        result = HashUtilsKt.combine(this.url, result * 31, 31);

        result = HashUtilsKt.combine(this.message, result, 31);

        result = this.buttonTitle.hashCode() + result;

        return result;
    }

    @Override
    public String toString() {
        StringBuilder sbStr = new StringBuilder("AppUpdateArguments(type=");
        sbStr.append(this.type);
        sbStr.append(", url=");
        sbStr.append(this.url);
        sbStr.append(", message=");
        sbStr.append(this.message);
        sbStr.append(", buttonTitle=");
        sbStr.append(this.buttonTitle);
        sbStr.append(')');
        return sbStr.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The enum name is written instead of an ordinal, so CREATOR can rebuild the type with
        // valueOf.
        out.writeString(this.type.name());
        out.writeString(this.url);
        out.writeString(this.message);
        out.writeString(this.buttonTitle);
    }


}
