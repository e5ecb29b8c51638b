/*
 * Starts the framework: keeps the application context in the IocContainer (for the stores that
 * need one) and binds the IDialog interface to DialogImpl, so IocContainer.get(IDialog.class) and
 * @Inject IDialog fields get the framework's dialogs. Call it from Application.onCreate after
 * setting Const.
 */
package com.pelvevik.frame;

import android.content.Context;

import com.pelvevik.frame.dialog.DialogImpl;
import com.pelvevik.frame.dialog.IDialog;
import com.pelvevik.frame.ioc.IocContainer;

public class IniFrame {

    public static void init(Context context) {
        IocContainer ioc = IocContainer.getShare();
        ioc.initApplication(context);
        ioc.bind(IDialog.class, DialogImpl.class);
    }
}
