// Stand-in for Tencent COS XML SDK's CosXmlRequest: base of the requests.
package com.tencent.cos.xml.model;

public abstract class CosXmlRequest {
}
