// Stand-in for the Alipay security RPC services (not served here): the outcome of a data report.
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportResult {
    public boolean success;
    public String resultCode;
}
