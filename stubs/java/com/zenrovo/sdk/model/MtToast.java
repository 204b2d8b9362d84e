// Stand-in for the beauty SDK's licence message set (com.zenrovo.sdk.model.MtToast), which is not served.
// The server may send one as JSON (data.toast); NativeToast is the local set.
package com.zenrovo.sdk.model;

public class MtToast {
    public static final MtToast NativeToast = new MtToast("授权失败", "授权成功");

    private String lv, iak, im, it, ok, in, ip, ik, s, t;
    private boolean slv, siak, sim, sit, sok, sin, sip, sik, ss, st;

    public MtToast() {
    }

    private MtToast(String refused, String granted) {
        lv = iak = im = it = ok = in = ip = ik = refused;
        s = t = granted;
    }

    public String getLv() { return lv; }
    public String getIak() { return iak; }
    public String getIm() { return im; }
    public String getIt() { return it; }
    public String getOk() { return ok; }
    public String getIn() { return in; }
    public String getIp() { return ip; }
    public String getIk() { return ik; }
    public String getS() { return s; }
    public String getT() { return t; }
    public boolean isSlv() { return slv; }
    public boolean isSiak() { return siak; }
    public boolean isSim() { return sim; }
    public boolean isSit() { return sit; }
    public boolean isSok() { return sok; }
    public boolean isSin() { return sin; }
    public boolean isSip() { return sip; }
    public boolean isSik() { return sik; }
    public boolean isSs() { return ss; }
    public boolean isSt() { return st; }
}
