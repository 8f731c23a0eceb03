// Stand-in for the JPush Android SDK (not served by any registry): only the members the app calls.
package cn.jpush.android.api;

import java.util.Set;

/** The answer to setting the alias and tags: code 0 is success. */
public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
