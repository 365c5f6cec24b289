package paging;

import androidx.paging.PagingSource;

/**
 * The project's name for a paging library {@link PagingSource}.
 */
public abstract class PageSource<Key, Value> extends PagingSource<Key, Value> {
}
