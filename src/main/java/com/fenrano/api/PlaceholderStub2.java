package com.fenrano.api;

// 空类，无业务逻辑
public class PlaceholderStub2 {}
