/*
 * Carries one connection report through Intents and Bundles as a Parcelable of fourteen strings.
 * writeToParcel writes the fields in a fixed order, and the private Parcel constructor, reached
 * through CREATOR, reads them back in that same order. A field moved or added on one side only
 * would shift every later value. The placeholder defaults apply only to objects built with the
 * public constructor.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One report of a VPN connection: the server it went through and the session's figures. It reaches
 * ReportsActivity as the Parcelable extra "EXTRA_REPORT".
 */
public final class ServerInfo implements Parcelable {
    public String serverName;
    public String countryName;
    public String countryCode;
    public String country;
    public String host;
    public String ip;
    public String port;
    public String address = "---";
    public String protocol = "none";
    public String ping = "---";
    public String time;
    public String duration = "00:00:00";
    public String byteIn = "---";
    public String byteOut = "---";

    public ServerInfo() {
    }

    /**
     * Each read replaces its field's default, so a null that was written comes back as null rather
     * than "---" or "none".
     */
    private ServerInfo(Parcel in) {
        serverName = in.readString();
        countryName = in.readString();
        countryCode = in.readString();
        country = in.readString();
        host = in.readString();
        ip = in.readString();
        port = in.readString();
        address = in.readString();
        protocol = in.readString();
        ping = in.readString();
        time = in.readString();
        duration = in.readString();
        byteIn = in.readString();
        byteOut = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(serverName);
        out.writeString(countryName);
        out.writeString(countryCode);
        out.writeString(country);
        out.writeString(host);
        out.writeString(ip);
        out.writeString(port);
        out.writeString(address);
        out.writeString(protocol);
        out.writeString(ping);
        out.writeString(time);
        out.writeString(duration);
        out.writeString(byteIn);
        out.writeString(byteOut);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public static final Creator<ServerInfo> CREATOR = new Creator<ServerInfo>() {
        @Override
        public ServerInfo createFromParcel(Parcel in) {
            return new ServerInfo(in);
        }

        @Override
        public ServerInfo[] newArray(int size) {
            return new ServerInfo[size];
        }
    };
}
