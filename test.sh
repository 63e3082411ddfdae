#!/bin/bash
# Plays each job on the stand-in server and checks what it prints.
cd "$(dirname "$0")" && mvn -q package || exit 1
dir=plugins/AmaisBackpack; rm -rf plugins; pass=0; fail=0
start() { mvn -q exec:java -Dexec.mainClass=org.bukkit.Server > target/out 2>&1; }
has() { grep -q -- "$1" target/out; }
await() { for i in {1..30}; do has "$1" && return; sleep 1; done; }
configure() { sed -i "s/^$1:.*/$1: $2/" $dir/config.yml; }
t() { if "$@"; then ((pass++)); else ((fail++)); echo "FAIL: $*"; fi; }

printf '%s\n' "console backpack" "alice backpack" "alice backpack reload" "alice grant bp.open" "alice backpack" \
    "alice click 4 DIAMOND 3" "alice close" | start
t test -f $dir/lang/en.yml -a -f $dir/lang/de.yml
t has "console: .*Only players can use this command!"
t has "alice: .*You don't have permission!"
t has "alice: .*You don't have permission to reload the plugin."
t has "alice opened Your Backpack (27 slots)"

configure use-permissions false
{ printf '%s\n' "alice backpack" "bob backpack"; await "bob opened"; configure language pl; configure backpack-size 20
  printf '%s\n' "console backpack reload" "alice click 5 STONE 1" "alice close" "carol backpack"
  await "carol opened"; configure language xx
  printf '%s\n' "console backpack reload" "dave backpack"; } | start
t has "alice opened Your Backpack .*3 DIAMOND"
t has "bob opened"
t has "console: .*Plugin plecaka prze"
t has "carol opened .*plecak (18 slots)"
t has "dave opened Your Backpack"
t grep -q STONE $dir/backpacks/*
echo "$pass passed, $fail failed"
((fail == 0))
