// Stand-in for the MaterialRefreshLayout library (not served): a is pull to refresh, b is load more.
package com.cjj;

public abstract class MaterialRefreshListener {
    public abstract void a(MaterialRefreshLayout materialRefreshLayout);

    public void b(MaterialRefreshLayout materialRefreshLayout) {
    }
}
