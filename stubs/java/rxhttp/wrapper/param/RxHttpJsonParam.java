// Stand-in for the class rxhttp-compiler (RxHttp 2.x, not served) generates for this app:
// what RxHttp.postJson/deleteJson(url) returns. All members are in RxHttp.
package rxhttp.wrapper.param;

public class RxHttpJsonParam extends RxHttp<RxHttpJsonParam> {
    public RxHttpJsonParam(Param param) {
        super(param);
    }

    /** Adds every field of a JSON object text (UserPrivacyVm sends a whole bean this way). */
    public RxHttpJsonParam addAll(String jsonObject) {
        try {
            org.json.JSONObject o = new org.json.JSONObject(jsonObject);
            for (java.util.Iterator<String> it = o.keys(); it.hasNext(); ) {
                String key = it.next();
                add(key, o.get(key));
            }
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
