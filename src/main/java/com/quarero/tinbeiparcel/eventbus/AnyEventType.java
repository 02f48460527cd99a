package com.quarero.tinbeiparcel.eventbus;

public interface AnyEventType {
    /**
     * Event type codes; 13 is not assigned.
     */
    int LOGIN_SUCCESS = 0x1;//登录成功
    int LOGOUT=2;//退出
    int COMMENT_NUMBER_CHANGED = 3;//评论数量更改
    int SHAKE_MSG = 4;//摇一摇消息
    int RADIO_DEL_SIZE = 5;//删除电台数量
    int PROGRAM_DEL_SIZE = 6;//删除广播数量
    int SHAKE_DIALOG = 7;//确定捡包裹dialog
    int PROGRAM_FINISH = 8;//广播加载完毕
    int PERSONAL_REQUEST = 9; //fragment的网络请求成功与否
    int HAS_MESSAGE = 10;//是否有未读消息
    int HAS_CLEAR = 11; //清除所有未读的消息状态
    int SEARCH_CLOSE = 12;//关闭搜索框
    int SEARCH_DETAIL = 14;//进入搜索详细信息页面
    int SEARCH_PART = 15; //部分搜索结果
    int RECOMMAND = 16;//推荐
}
