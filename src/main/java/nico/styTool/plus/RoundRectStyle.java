/*
 * initStatic installs a RoundRectRenderer as RoundRectHelper's shared static drawer, replacing any
 * earlier one.
 */
package nico.styTool.plus;

class RoundRectStyle extends RoundRectStyleBase {
    @Override
    public void initStatic() {
        RoundRectHelper.roundRectDrawer = new RoundRectRenderer(this);
    }
}
