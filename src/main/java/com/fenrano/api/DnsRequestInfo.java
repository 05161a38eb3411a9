/*
 * Groups the inputs of a lookup request: the hosts to resolve plus uid, local DNS, IPs and region.
 */
package com.fenrano.api;

import java.util.List;

public class DnsRequestInfo {
    public List<String> hosts;
    public String uid;
    public String localDns;
    public List<String> ips;
    public String region;
}
