// Stand-in for the Alipay security RPC services (not served here): the log collection service.
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
    String logCollect(String log);
}
