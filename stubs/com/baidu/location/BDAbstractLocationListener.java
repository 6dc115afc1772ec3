// Stand-in for the Baidu location SDK (com.baidu.location), written from this app's callers: the
// receiver of LocationClient's fixes.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);

    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
