// Stand-in for Tencent MTA's MtaSDkException.
package com.tencent.stat;

public class MtaSDkException extends Exception {
}
