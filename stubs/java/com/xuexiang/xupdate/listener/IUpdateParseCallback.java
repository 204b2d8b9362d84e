// Stand-in for the XUpdate app-update library (com.xuexiang.xupdate): IUpdateParseCallback, where an asynchronous IUpdateParser hands its result.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParseCallback {
    void onParseResult(UpdateEntity entity);
}
