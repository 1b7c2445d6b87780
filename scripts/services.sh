#!/usr/bin/env bash
# Installs what is missing (Debian's packages) and starts what the jobs and tests need; safe to run again.
#   redis-server  cluster mode on 127.0.0.1:7000, one node owning all 16384 slots
#   MariaDB       127.0.0.1:3306, database hn_paide, user hn_paide, src/main/resources/schema.sql
#   platform      the stand-in from stubs/ on 127.0.0.1:8090 (access paide / paide123), log in $state/platform.log
#   GreenMail     SMTP 127.0.0.1:3025, IMAP 127.0.0.1:3143 (any user, password = address)
set -euo pipefail
cd "$(dirname "$0")/.."
state=/tmp/hn-paide-services
mkdir -p "$state"
up() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }
wait_up() { for _ in $(seq 120); do up "$1" && return 0; sleep 0.5; done; echo "端口 $1 未启动" >&2; return 1; }

need=()
command -v redis-server >/dev/null || need+=(redis-server)
command -v mariadbd >/dev/null || need+=(mariadb-server)
if ((${#need[@]})); then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${need[@]}" >/dev/null
fi

if ! up 7000; then
  redis-server --port 7000 --bind 127.0.0.1 --cluster-enabled yes --cluster-announce-ip 127.0.0.1 \
    --cluster-config-file "$state/nodes-7000.conf" --dir "$state" --save '' --appendonly no --daemonize yes
  wait_up 7000
fi
redis-cli -p 7000 cluster info | grep -q 'cluster_slots_assigned:16384' || redis-cli -p 7000 cluster addslots $(seq 0 16383) >/dev/null
until redis-cli -p 7000 cluster info | grep -q 'cluster_state:ok'; do sleep 0.2; done

up 3306 || service mariadb start >/dev/null
wait_up 3306
mariadb -e "create database if not exists hn_paide; create user if not exists 'hn_paide'@'localhost' identified by 'hn_paide';
  grant all on hn_paide.* to 'hn_paide'@'localhost';"
mariadb hn_paide < src/main/resources/schema.sql

jar=stubs/target/hn-paide-stubs-1.0.jar
[ -f "$jar" ] || mvn -q -f stubs/pom.xml install
if ! up 8090; then
  nohup java -cp "$jar" platform.PlatformStub 8090 paide paide123 >"$state/platform.log" 2>&1 &
fi

greenmail=${HOME}/.m2/repository/com/icegreen/greenmail-standalone/1.6.15/greenmail-standalone-1.6.15.jar
[ -f "$greenmail" ] || mvn -q dependency:get -Dartifact=com.icegreen:greenmail-standalone:1.6.15
if ! up 3025; then
  nohup java -Dgreenmail.setup.test.smtp -Dgreenmail.setup.test.imap -Dgreenmail.hostname=127.0.0.1 \
    -Dgreenmail.auth.disabled -jar "$greenmail" >"$state/greenmail.log" 2>&1 &
fi
wait_up 8090
wait_up 3025
wait_up 3143
echo "服务已启动: redis 7000, mariadb 3306, platform 8090, smtp 3025, imap 3143"
