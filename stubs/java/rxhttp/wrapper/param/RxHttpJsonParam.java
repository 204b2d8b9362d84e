// Stand-in for the class rxhttp-compiler (RxHttp 2.x, not served) generates for this app:
// what RxHttp.postJson/deleteJson(url) returns. All members are in RxHttp.
package rxhttp.wrapper.param;

public class RxHttpJsonParam extends RxHttp<RxHttpJsonParam> {
    public RxHttpJsonParam(Param param) {
        super(param);
    }
}
