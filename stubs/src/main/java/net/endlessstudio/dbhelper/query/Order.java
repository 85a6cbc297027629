// Stand-in for endlessstudio dbhelper's Order (an unpublished library).
package net.endlessstudio.dbhelper.query;

public enum Order {
    asc, desc
}
