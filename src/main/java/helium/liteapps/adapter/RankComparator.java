package helium.liteapps.adapter;

import helium.liteapps.network.model.StoreEntry;

import java.util.Comparator;

final class RankComparator
        implements Comparator<Object> {
    @Override
    public final int compare(Object o1, Object o2) {
        // Entries with a lower priority value sort before those with a higher one; equal ones keep
        // their order.
        return Integer.compare(((StoreEntry) o1).priority, ((StoreEntry) o2).priority);
    }

    final DiscoverAdapter owner;

    RankComparator(DiscoverAdapter discoverAdapter) {
        owner = discoverAdapter;
    }
}
