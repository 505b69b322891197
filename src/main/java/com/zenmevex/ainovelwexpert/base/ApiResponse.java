package com.zenmevex.ainovelwexpert.base;

/**
 * <p>描述：请求数据的基类</p>
 * 结果码 + 结果信息 + 结果体<br>
 */
public abstract class ApiResponse {
    //类中存在抽象方法的类本身必须声明为抽象的

    /**
     * @return 结果是否正常
     */
    public abstract boolean isSuccess();

    /**
     * @return 结果码
     */
    public abstract int getResponseCode();

    /**
     * @return 请求是否成功消息
     */
    public abstract String getResponseMsg();

    /**
     * @return 请求数据返回
     */
    public abstract Object getResponseData();
}
