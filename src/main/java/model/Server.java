/*
 * Holds one stored server as a mutable object. Its public fields can be read and written directly
 * or through the bean accessors. Accessors exist only for the text fields; id, quality, type, lat,
 * lon, selected and locked have none and are used as plain fields.
 */
package model;

/**
 * A row of the Server table. The text columns are NOT NULL there and start empty here, so a row
 * that the server list leaves without, for example, a city can still be stored.
 */
public class Server {
    /**
     * 0 until stored: an id of 0 lets SQLite choose one on insert.
     */
    public int id;
    public String hostName = "";
    public String ip = "";
    /**
     * Score, ping, speed and the session, uptime, user and traffic counts are kept as text, not
     * numbers. Any arithmetic on them needs parsing first, which fails on the empty default.
     */
    public String score = "";
    public String ping = "";
    public String speed = "";
    public String country = "";
    public String code = "";
    public String numVpnSessions = "";
    public String upTime = "";
    public String totalUsers = "";
    public String totalTraffic = "";
    public String logType = "";
    public String operator = "";
    public String message = "";
    public String configData = "";
    /**
     * Numeric and boolean fields start at 0, 0.0 and false by Java's field defaults, and nothing
     * here checks their range.
     */
    public int quality;
    public String city = "";
    public int type;
    public String regionName = "";
    /**
     * 0.0 is both the unset value and a real coordinate, so this class alone cannot tell a missing
     * position from one at zero.
     */
    public double lat;
    public double lon;
    /**
     * A plain flag with no setter; nothing in this class keeps it set on only one server.
     */
    public boolean selected;
    public boolean locked;

    public String getHostName() {
        return hostName;
    }

    /**
     * Setters assign without checks, so passing null replaces the empty-string default with null.
     */
    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getPing() {
        return ping;
    }

    public void setPing(String ping) {
        this.ping = ping;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNumVpnSessions() {
        return numVpnSessions;
    }

    public void setNumVpnSessions(String numVpnSessions) {
        this.numVpnSessions = numVpnSessions;
    }

    public String getUpTime() {
        return upTime;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public String getTotalUsers() {
        return totalUsers;
    }

    public void setTotalUsers(String totalUsers) {
        this.totalUsers = totalUsers;
    }

    public String getTotalTraffic() {
        return totalTraffic;
    }

    public void setTotalTraffic(String totalTraffic) {
        this.totalTraffic = totalTraffic;
    }

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getConfigData() {
        return configData;
    }

    public void setConfigData(String configData) {
        this.configData = configData;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
