package parser;

import model.Server;

/**
 * Reads one line of the server list. Its comma-separated columns are the Server row's text columns
 * in order: hostName, ip, score, ping, speed, country, code, numVpnSessions, upTime, totalUsers,
 * totalTraffic, logType, operator, message, configData, then optionally city and regionName.
 */
public final class ServerParser {
    private static final int COLUMNS = 15;

    private ServerParser() {
    }

    /**
     * Gives the row, or null for a line with fewer than the 15 columns up to configData.
     */
    public static Server parse(String line) {
        String[] columns = line.split(",", -1);
        if (columns.length < COLUMNS) {
            return null;
        }
        Server server = new Server();
        server.setHostName(columns[0]);
        server.setIp(columns[1]);
        server.setScore(columns[2]);
        server.setPing(columns[3]);
        server.setSpeed(columns[4]);
        server.setCountry(columns[5]);
        server.setCode(columns[6]);
        server.setNumVpnSessions(columns[7]);
        server.setUpTime(columns[8]);
        server.setTotalUsers(columns[9]);
        server.setTotalTraffic(columns[10]);
        server.setLogType(columns[11]);
        server.setOperator(columns[12]);
        server.setMessage(columns[13]);
        server.setConfigData(columns[14]);
        server.setCity(columns.length > 15 ? columns[15] : "");
        server.setRegionName(columns.length > 16 ? columns[16] : "");
        server.quality = quality(columns[3], columns[14]);
        return server;
    }

    /**
     * 0 for a server without a config to connect with (left out of getAll), else its signal level
     * by ping in ms: 3 (high) under 100, 2 (medium) under 250, 1 (low) above or unknown.
     */
    private static int quality(String ping, String configData) {
        if (configData.isEmpty()) {
            return 0;
        }
        int ms;
        try {
            ms = Integer.parseInt(ping.trim());
        } catch (NumberFormatException unknown) {
            return 1;
        }
        return ms < 100 ? 3 : ms < 250 ? 2 : 1;
    }
}
