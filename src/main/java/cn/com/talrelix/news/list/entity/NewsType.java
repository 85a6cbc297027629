package cn.com.talrelix.news.list.entity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Doc types that have their own list layout in NewsListAdapter.
 */
public class NewsType {
    public static final Set<Integer> newsSet = new HashSet<>(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 100, 101));
}
