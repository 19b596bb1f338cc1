/*
 * Makes the ZenvoZa SDK's application class the app's Application, adding nothing.
 */
package com.meldelia.zhaoqin.zenvoza;

import com.zenvoza.usdk.api.ZenvoZaApplication;

public class MainApplication extends ZenvoZaApplication {



}
