package com.galsanex.main.net;

/**
 * API接口信息
 */
interface RestfulApi {

}
