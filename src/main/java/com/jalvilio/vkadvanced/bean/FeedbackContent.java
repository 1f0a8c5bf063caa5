package com.jalvilio.vkadvanced.bean;

/**
 * 反馈列表中的一条（FeedbackItem.TaskFeedback 的元素）；应用不读取其中任何字段。
 */
public class FeedbackContent {
}
