/*
 * Pairs one source module with a label and a float value; the constructor chosen decides the
 * source, so exactly one of getTestModuleBean and getVideModulesBean returns non-null. The
 * background resource and colour are not part of construction and stay 0 until their setters are
 * called.
 */
package com.valrira.rofclass.bean;

/** One subject slice of the test or video orbit pie chart. */
public class SubjectIndexData {
    private ModuleQuestionInfoBean.ModulesBean testModuleBean;
    private VideoLearnInfoBean.ModulesBean videModulesBean;
    private String moduleStr;
    /**
     * Fixed at construction; nothing here relates it to the wrapped bean's percent, timelen or
     * times.
     */
    private float moduleValue;
    private int moduleBgResId;
    private int moduleColor;

    /**
     * Test-side constructor; videModulesBean stays null.
     */
    public SubjectIndexData(ModuleQuestionInfoBean.ModulesBean testModuleBean, String moduleStr, float moduleValue) {
        this.testModuleBean = testModuleBean;
        this.moduleStr = moduleStr;
        this.moduleValue = moduleValue;
    }

    public SubjectIndexData(VideoLearnInfoBean.ModulesBean videModulesBean, String moduleStr, float moduleValue) {
        this.videModulesBean = videModulesBean;
        this.moduleStr = moduleStr;
        this.moduleValue = moduleValue;
    }

    public ModuleQuestionInfoBean.ModulesBean getTestModuleBean() {
        return testModuleBean;
    }

    public VideoLearnInfoBean.ModulesBean getVideModulesBean() {
        return videModulesBean;
    }

    public String getModuleStr() {
        return moduleStr;
    }

    public float getModuleValue() {
        return moduleValue;
    }

    public int getModuleBgResId() {
        return moduleBgResId;
    }

    public void setModuleBgResId(int moduleBgResId) {
        this.moduleBgResId = moduleBgResId;
    }

    public int getModuleColor() {
        return moduleColor;
    }

    public void setModuleColor(int moduleColor) {
        this.moduleColor = moduleColor;
    }
}
