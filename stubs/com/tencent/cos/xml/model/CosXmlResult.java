// Stand-in for Tencent COS XML SDK's CosXmlResult: base of the results.
package com.tencent.cos.xml.model;

public abstract class CosXmlResult {
}
