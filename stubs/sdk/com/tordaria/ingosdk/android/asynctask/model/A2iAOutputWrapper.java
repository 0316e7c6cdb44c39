// Stand-in for the Ingo SDK's stored result of its check reading engine (a device feature; it reads nothing here).
package com.tordaria.ingosdk.android.asynctask.model;

import java.io.Serializable;

public class A2iAOutputWrapper implements Serializable {
}
