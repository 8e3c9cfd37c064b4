// Stand-in for the Wildfire IM client SDK's UserInfo: the user fields the app reads, passable in an Intent.
package cn.wildfirechat.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This stub has and parcels only four fields; the SDK's UserInfo has more, such as gender.
 */
public class UserInfo implements Parcelable {
    public String uid;
    public String displayName;
    public String portrait;
    public String mobile;

    public UserInfo() {
    }

    protected UserInfo(Parcel in) {
        uid = in.readString();
        displayName = in.readString();
        portrait = in.readString();
        mobile = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(displayName);
        dest.writeString(portrait);
        dest.writeString(mobile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
