package sorting;

import java.util.Comparator;

import model.Server;

/**
 * The order the server list is stored in: by country, then by quality, best first (the order of
 * the paged servers list).
 */
public final class ServerComparator implements Comparator<Server> {
    @Override
    public final int compare(Server first, Server second) {
        int byCountry = first.country.compareTo(second.country);
        if (byCountry != 0) {
            return byCountry;
        }
        return Integer.compare(second.quality, first.quality);
    }
}
