// Stand-in for the Baidu map SDK (a map renderer and map server, not served).
package com.baidu.mapapi;

public class BMapManager {
}
