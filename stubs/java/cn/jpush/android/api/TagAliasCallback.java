// Stand-in for the JPush push service SDK (not served): the answer to an alias request.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
