/*
 * Empty Application subclass that adds nothing to the platform's Application.
 */
package nico.styTool.plus;

import android.app.Application;

public class App extends Application {

}
