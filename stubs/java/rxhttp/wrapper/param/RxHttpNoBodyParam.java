// Stand-in for the class rxhttp-compiler (RxHttp 2.x, not served) generates for this app:
// what RxHttp.get(url) returns. All members are in RxHttp.
package rxhttp.wrapper.param;

public class RxHttpNoBodyParam extends RxHttp<RxHttpNoBodyParam> {
    public RxHttpNoBodyParam(Param param) {
        super(param);
    }
}
