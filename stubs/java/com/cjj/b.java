// Stand-in for the MaterialRefreshLayout library: the listener under its short name.
package com.cjj;

public abstract class b extends MaterialRefreshListener {
}
