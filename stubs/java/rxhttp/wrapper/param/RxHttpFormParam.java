// Stand-in for the class rxhttp-compiler (RxHttp 2.x, not served) generates for this app:
// what RxHttp.postForm(url) returns. All members are in RxHttp.
package rxhttp.wrapper.param;

public class RxHttpFormParam extends RxHttp<RxHttpFormParam> {
    public RxHttpFormParam(Param param) {
        super(param);
    }
}
