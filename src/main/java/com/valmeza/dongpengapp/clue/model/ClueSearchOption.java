/*
 * Holds report filter values as strings (acceptor name, from and to times, product catalogue and
 * store id) and makes them Parcelable so they can be passed between Android components.
 * ClueStatisticsModel sends the whole object under the "form" key.
 */
package com.valmeza.dongpengapp.clue.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 筛选项
 */

public class ClueSearchOption implements Parcelable {
    /**
     * The five filters are plain strings, null until set, and nothing here checks their format or
     * ordering.
     */
    String acceptorName;
    String fromTime;
    String productCatelog;
    String storeId;
    String  toTime;

    public ClueSearchOption() {
    }

    /**
     * Fields are read back in exactly the order writeToParcel writes them. A new field must be
     * added at the same position in both methods, or the values shift into the wrong fields.
     */
    protected ClueSearchOption(Parcel in) {
        acceptorName = in.readString();
        fromTime = in.readString();
        productCatelog = in.readString();
        storeId = in.readString();
        toTime = in.readString();

    }

    /**
     * CREATOR is the static factory that Android uses to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<ClueSearchOption> CREATOR = new Creator<ClueSearchOption>() {
        @Override
        public ClueSearchOption createFromParcel(Parcel in) {
            return new ClueSearchOption(in);
        }

        @Override
        public ClueSearchOption[] newArray(int size) {
            return new ClueSearchOption[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(acceptorName);
        dest.writeString(fromTime);
        dest.writeString(productCatelog);
        dest.writeString(storeId);
        dest.writeString(toTime);
    }

    public String getAcceptorName() {
        return acceptorName;
    }

    public void setAcceptorName(String acceptorName) {
        this.acceptorName = acceptorName;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public String getProductCatelog() {
        return productCatelog;
    }

    public void setProductCatelog(String productCatelog) {
        this.productCatelog = productCatelog;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getToTime() {
        return toTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }
}
