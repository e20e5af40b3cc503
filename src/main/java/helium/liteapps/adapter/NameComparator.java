/*
 * Orders StoreEntry objects by name ignoring case, so "apple" sorts before "Banana";
 * DiscoverAdapter.sortByName passes it to Collections.sort.
 */
package helium.liteapps.adapter;

import helium.liteapps.network.model.StoreEntry;

import java.util.Comparator;

final class NameComparator
        implements Comparator<Object> {
    @Override
    public final int compare(Object o1, Object o2) {
        return ((StoreEntry) o1).name.compareToIgnoreCase(((StoreEntry) o2).name);
    }

    final DiscoverAdapter owner;

    NameComparator(DiscoverAdapter discoverAdapter) {
        owner = discoverAdapter;
    }
}
