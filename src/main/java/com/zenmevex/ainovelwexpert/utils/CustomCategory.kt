package com.zenmevex.ainovelwexpert.utils

// 自定义分类数据类
data class CustomCategory(
    val title:String,
    val contents: List<String>,
)
